/*
 * An observer of the save screen's keyboard state. Type 2 sets the apply button's label.
 */
package qc;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class ActivationObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public ActivationObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        // True means the keyboard is set up, so the label is plain Apply. A null value leaves the
        // label unchanged.
        if (type == 2 && value != null) {
            // Without keyboard setup, apply sets the keyboard up first.
            ((TorraZoSaveActivity) target).getBinding().tvTorraZoSaveApply
                    .setText(value ? R.string.apply : R.string.setup_and_apply);
        }
    }
}
