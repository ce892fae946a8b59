/*
 * A click listener switched by type: type 3 finishes the target activity, type 4 invokes the
 * target Boolean callback with true, and other types do nothing.
 */
package clicks;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ButtonClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public ButtonClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 3) {
            ((Activity) target).finish();
        } else if (type == 4) {
            // The apply button of a preview row.
            ((Function1<Boolean, ?>) target).invoke(Boolean.TRUE);
        }
    }
}
