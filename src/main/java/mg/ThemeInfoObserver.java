/*
 * A LiveData observer of a Theme. Type 6 fills the theme detail screen's name, description and
 * icon from it.
 */
package mg;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import databinding.ThemeDetailBinding;

public final class ThemeInfoObserver implements Observer<Theme> {

    public final Object target;

    public final int type;

    public ThemeInfoObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Theme theme) {
        // A null theme is skipped, so the earlier values stay on screen.
        if (type == 6 && theme != null) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            ThemeDetailBinding binding = activity.getBinding();
            binding.nameTV.setText(theme.name);
            binding.descTV.setText(theme.description);
            // Glide loads the icon off the main thread and binds the request to the activity's
            // lifecycle.
            Glide.with(activity).load(theme.icon).into(binding.iconIV);
        }
    }
}
