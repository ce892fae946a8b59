/*
 * Static helpers over the system InputMethodManager. One hides the soft keyboard for an activity;
 * the other tells whether the input method is active on a given, focused field.
 */
package dj;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardEnableUtil {

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used, so hiding still targets
        // this activity's window.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether the keyboard is already up on the given field. */
    public static boolean isKeyboardEnabled(Activity activity, EditText editText) {
        return editText.isFocused() && imm(activity).isActive(editText);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
