/*
 * For type code 3, shows a short applied toast on the save activity each time true arrives. False,
 * null and other type codes are ignored, and target must be that activity.
 */
package rb;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class ThemeApplyObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public ThemeApplyObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 3 && Boolean.TRUE.equals(value)) {
            Toast.makeText((TorraZoSaveActivity) target, R.string.diy_applied, Toast.LENGTH_SHORT).show();
        }
    }
}
