/*
 * For type code 9, shows a long download-failed toast on the theme detail activity each time true
 * arrives. False, null and other type codes are ignored, and target must be that activity.
 */
package rb;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class DownloadFailedObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public DownloadFailedObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean failed) {
        if (type == 9 && Boolean.TRUE.equals(failed)) {
            Toast.makeText((ThemeDetailActivity) target, R.string.download_failed, Toast.LENGTH_LONG).show();
        }
    }
}
