/*
 * Runs when the keyboard setup screen returns: whatever the result code, it asks ActivityChecker
 * again and opens the try-out keyboard only when setup is no longer needed.
 */
package app.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import gf.ActivityChecker;

/** Back from keyboard setup: once it is done, the try-out opens. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {

    public final KeyboardHomeFragment fragment;

    public SetupResultCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!ActivityChecker.needsKeyboardSetup(fragment.requireContext())) {
            fragment.openTryoutKeyboard();
        }
    }
}
