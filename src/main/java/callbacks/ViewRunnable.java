/*
 * A posted runnable switched by type: with type 9 it moves the view down by its own height, then
 * animates it back to rest, so the view slides up into place.
 */
package callbacks;

import android.view.View;

public final class ViewRunnable implements Runnable {

    public final Object target;

    public final View view;

    public final int type;

    public ViewRunnable(Object target, View view, int type) {
        this.target = target;
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 9) {
            // Once laid out, the set-as sheet slides up from below.
            view.setTranslationY(view.getHeight());
            view.animate().translationY(0);
        }
    }
}
