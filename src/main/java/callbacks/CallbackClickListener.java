/*
 * A click listener switched by type: with type 9 the target is a Boolean callback invoked with
 * false, and any other type does nothing.
 */
package callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CallbackClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public CallbackClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 9) {
            // A tap on the preview itself: not an apply.
            ((Function1<Boolean, ?>) target).invoke(Boolean.FALSE);
        }
    }
}
