/*
 * Checks that ActivityChecker.needsKeyboardSetup stays true until this app's LatinIME is both
 * enabled and the default input method. setUpKeyboard is the shared helper that other tests call
 * to reach either state.
 */
package gf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.LatinIME;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityCheckerTest {

    /** Enables this app's keyboard and, when asked, selects it. */
    public static void setUpKeyboard(boolean select) {
        Context context = RuntimeEnvironment.getApplication();
        // The info names this app's LatinIME service. Its id is the value that the default input
        // method setting is matched against.
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), LatinIME.class.getName(), "kb", null);
        // The shadow's enabled list is replaced with exactly this one keyboard.
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
        if (select) {
            // Writing the secure setting makes the keyboard the selected one.
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
        }
    }

    @Test
    public void setupIsNeededUntilEnabledAndSelected() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ActivityChecker.needsKeyboardSetup(context));
        // Enabled but not selected is still expected to need setup.
        setUpKeyboard(false);
        assertTrue(ActivityChecker.needsKeyboardSetup(context));
        setUpKeyboard(true);
        assertFalse(ActivityChecker.needsKeyboardSetup(context));
    }
}
