package base;

import android.view.View;

/** A keyboard panel over its root view. */
public abstract class BaseHolder {

    public final View rootView;

    public BaseHolder(View itemView) {
        rootView = itemView;
    }
}
