/*
 * For type code 2, drives the save screen's loading view from a boolean stream. True shows it and
 * false hides it with GONE, taking it out of layout. Null and other type codes leave it as it is.
 */
package rb;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;

import databinding.DiyThemeSaveBinding;

import util.ViewUtils;

public final class FeatureFlagObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public FeatureFlagObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 2 && value != null) {
            DiyThemeSaveBinding binding = ((TorraZoSaveActivity) target).getBinding();
            if (value) {
                ViewUtils.show(binding.loadingIV);
            } else {
                ViewUtils.hide(binding.loadingIV);
            }
        }
    }
}
