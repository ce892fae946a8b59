/*
 * An observer of the save screen's ad readiness. Type 2 asks the activity to refresh its ad unlock
 * controls.
 */
package qc;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;

import fh.ThemeSaveStatus;

public final class AdStateObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public AdStateObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 2) {
            TorraZoSaveActivity activity = (TorraZoSaveActivity) target;
            // A saved theme shows only Apply, so the unlock controls are left hidden.
            if (activity.getViewModel().status.getValue() != ThemeSaveStatus.APPLY) {
                // The Boolean itself is not passed on. A status not yet set is null, which is not
                // APPLY, so the refresh also runs before prepare sets it.
                activity.refreshAdUnlockState();
            }
        }
    }
}
