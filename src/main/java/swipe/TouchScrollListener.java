/*
 * When the user starts dragging the list, every open swipe row closes through the helper; flinging
 * and settling alone close nothing.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

/** A list that starts scrolling closes its open rows. */
public final class TouchScrollListener extends RecyclerView.OnScrollListener {

    public final TouchHelper touchHelper;

    public TouchScrollListener(TouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Null excepts no row, so all open rows close.
            touchHelper.closeAll(null);
        }
    }
}
