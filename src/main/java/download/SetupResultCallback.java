package download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import gf.ActivityChecker;

/** Back from keyboard setup on the setup page: once it is done, the try-out. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {

    public final ThemeDetailActivity activity;

    public SetupResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!ActivityChecker.needsKeyboardSetup(activity)) {
            activity.openTryoutAndFinish();
        }
    }
}
