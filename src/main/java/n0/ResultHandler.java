/*
 * An activity result callback; type 1 handles the return from keyboard setup on the tryout screen.
 * The result code is never read. It re-checks the system state instead, so backing out of setup
 * unfinished changes nothing.
 */
package n0;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import gf.ActivityChecker;
import xi.TryoutViewModel;

public final class ResultHandler implements ActivityResultCallback<ActivityResult> {

    public final Object target;

    public final int type;

    public ResultHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (type == 1) {
            // Back from keyboard setup: once it is done, the theme is applied and the try field comes up.
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            if (!ActivityChecker.needsKeyboardSetup(activity)) {
                TryoutViewModel viewModel = activity.getViewModel();
                // Both events are set, keyboard first, for the observers of the tryout view model.
                viewModel.keyboardEvent.setValue(Boolean.TRUE);
                viewModel.previewEvent.setValue(Boolean.TRUE);
            }
        }
    }
}
