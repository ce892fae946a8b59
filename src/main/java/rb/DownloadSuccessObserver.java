/*
 * For type code 9, shows a short download-success toast on the theme detail activity each time
 * true arrives. False, null and other type codes are ignored, and target must be that activity.
 */
package rb;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class DownloadSuccessObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public DownloadSuccessObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean done) {
        if (type == 9 && Boolean.TRUE.equals(done)) {
            Toast.makeText((ThemeDetailActivity) target, R.string.download_success, Toast.LENGTH_SHORT).show();
        }
    }
}
