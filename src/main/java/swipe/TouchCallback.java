package swipe;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchCallback {

    /** Slides the row back to closed. */
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof TouchHelper.SwipeViewHolder) {
            ((TouchHelper.SwipeViewHolder) holder).getSwipeView().setTranslationX(0);
        }
    }
}
