/*
 * For type code 10 only, refreshes the try-out keyboard activity's theme state each time true
 * arrives. False, null and any other type code do nothing. When the type is 10, target must be
 * that activity.
 */
package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

public final class ClickDelegate implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public ClickDelegate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 10 && Boolean.TRUE.equals(value)) {
            // The keyboard is set up: the tried theme is applied.
            ((TryoutKeyboardActivity) target).updateThemeState();
        }
    }
}
