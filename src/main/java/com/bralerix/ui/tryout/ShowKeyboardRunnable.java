/*
 * Runnable that, for type 6, focuses the try field of a TryoutKeyboardActivity target and asks the
 * input method manager to show the soft keyboard.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardRunnable implements Runnable {

    public final Object target;

    public final int type;

    public ShowKeyboardRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 6) {
            // Brings the keyboard up on the try field.
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            EditText field = activity.getBinding().etKeyboardTry;
            // showSoftInput acts on the focused view, so focus is requested first.
            field.requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
        }
    }
}
