/*
 * For type code 8 only, asks the try-out keyboard activity to show its preview or wait when true
 * arrives. False, null and other type codes are ignored.
 */
package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

public final class ClickObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public ClickObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 8 && Boolean.TRUE.equals(value)) {
            ((TryoutKeyboardActivity) target).showPreviewOrWait();
        }
    }
}
