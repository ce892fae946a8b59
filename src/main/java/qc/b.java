package qc;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class b implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public b(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean error) {
        if (type == 4 && Boolean.TRUE.equals(error)) {
            Toast.makeText((ThemeDetailActivity) target, R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
