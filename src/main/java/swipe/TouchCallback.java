package swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchCallback {

    /** Slides the row back to closed and hides its buttons. */
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof TouchHelper.SwipeViewHolder) {
            ((TouchHelper.SwipeViewHolder) holder).getSwipeView().setTranslationX(0);
            ((TouchHelper.SwipeViewHolder) holder).getSlideView().setVisibility(View.GONE);
        }
    }
}
