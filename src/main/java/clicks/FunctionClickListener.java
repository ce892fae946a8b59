/*
 * Adapts a Kotlin one-argument function, accepted as a raw type, to a click listener that passes
 * it the clicked view.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {

    public final Function1<View, ?> action;

    public FunctionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.invoke(v);
    }
}
