/*
 * Detects the soft keyboard coming up or going down. On every global layout of the root, it
 * compares the window's visible frame with the root height. It notifies the registered callbacks
 * only when the state flips. The constructor registers the listener, so watching starts at
 * creation, and callers add their callbacks to the list.
 */
package eg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a window's root for the soft keyboard coming up or going down.
 */
public final class KeyboardPreviewHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface PreviewCallback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final View rootView;

    public final int keyboardHeight;

    public final List<PreviewCallback> callbacks = new ArrayList<>();

    /**
     * Starts false, so the first layout with the keyboard up fires onKeyboardShown.
     */
    public boolean shown;

    public KeyboardPreviewHelper(View rootView, int keyboardHeight) {
        this.rootView = rootView;
        this.keyboardHeight = keyboardHeight;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Example: root height 2000, visible bottom 1300, keyboardHeight 800. Then 700 > 800 / 2 =
        // 400, so the keyboard counts as up. The division is integer division.
        boolean up = rootView.getRootView().getHeight() - visible.bottom > keyboardHeight / 2;
        if (up != shown) {
            shown = up;
            // Iterating a copy lets a callback add or remove callbacks during dispatch without a
            // ConcurrentModificationException.
            for (PreviewCallback callback : new ArrayList<>(callbacks)) {
                if (up) {
                    callback.onKeyboardShown();
                } else {
                    callback.onKeyboardHidden();
                }
            }
        }
    }
}
