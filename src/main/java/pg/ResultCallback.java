/*
 * An activity result callback for the theme save screen. Type 1 runs on return from keyboard
 * setup. It ignores the result code and asks the system whether setup is still needed.
 */
package pg;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelProvider;

import af.ThemeManager;

import com.bralerix.themecreator.TorraZoSaveActivity;

import fh.TorraZoSaveViewModel;
import gf.ActivityChecker;
import uc.IntentWrapper;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {

    public final Object target;

    public final int type;

    public ResultCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The cast comes before the type check, so target must be a TorraZoSaveActivity for every
        // type.
        TorraZoSaveActivity activity = (TorraZoSaveActivity) target;
        if (type == 1 && !ActivityChecker.needsKeyboardSetup(activity)) {
            // Back from keyboard setup: the saved theme is applied.
            TorraZoSaveViewModel viewModel = new ViewModelProvider(activity, new IntentWrapper(activity.getIntent(), 1))
                    .get(TorraZoSaveViewModel.class);
            // The provider returns the activity's existing ViewModel, so this reads the
            // themeBundle that the screen set. Null means there is nothing to apply yet.
            if (viewModel.themeBundle != null) {
                ThemeManager.instance.applyTheme(viewModel.themeBundle);
                // themeApplied flows on through applyState to finishEvent.
                viewModel.themeApplied.setValue(Boolean.TRUE);
            }
        }
    }
}
