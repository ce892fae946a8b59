package rb;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;
import com.google.gson.internal.f;

import databinding.DiyThemeSaveBinding;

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
            DiyThemeSaveBinding binding = (DiyThemeSaveBinding) ((TorraZoSaveActivity) target).getBinding();
            if (value) {
                f.g0(binding.loadingIV);
            } else {
                f.I(binding.loadingIV);
            }
        }
    }
}
