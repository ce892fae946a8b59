/*
 * Decides from the enabled input method list and the secure default input method setting whether
 * this app's keyboard still needs setting up.
 */
package gf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard setup is needed while this app's keyboard is not enabled or not the selected one.
 */
public final class ActivityChecker {

    public static boolean needsKeyboardSetup(Context context) {
        String pkg = context.getPackageName();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean enabled = false;
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            // Visits every enabled method; |= keeps enabled true once any one belongs to this
            // package.
            enabled |= pkg.equals(info.getPackageName());
        }
        String selected = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The default input method reads as package/class. The slash stops "com.ab/.X" from
        // matching package "com.a".
        return !enabled || selected == null || !selected.startsWith(pkg + "/");
    }
}
