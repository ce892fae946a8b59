/*
 * For type code 2, shows a short saved toast on the save activity each time true arrives. False,
 * null and other type codes are ignored, and target must be that activity.
 */
package rb;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class SaveStatusObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public SaveStatusObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 2 && Boolean.TRUE.equals(value)) {
            Toast.makeText((TorraZoSaveActivity) target, R.string.diy_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
