/*
 * One gesture at a time goes through handle, which itemTouchListener feeds for both intercept and
 * touch calls. A down picks the swipeable row under the finger and closes every other open row.
 * Moves past slop then drag that row between closed and its swipe width, and the release decides,
 * by fling speed or distance, whether it stays open. Rows left open are listed in
 * recoverAnimations, and closeAll, TouchScrollListener and detach close them through callback.
 */
package swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-reveal over a RecyclerView: a row slides left by its swipe width to show the buttons
 * behind it, and slides back when another row is touched, the list scrolls or the row is detached.
 */
public final class TouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Only holders implementing this can be dragged; handle ignores any other row, and so does the
     * callback's clearView.
     */
    public interface SwipeViewHolder {
        View getSwipeView();

        View getContentView();

        /** The buttons behind the row, shown only while it is swiped or open. */
        View getSlideView();

        /**
         * How far left, in pixels, the swipe view may slide; the fully open translation is the
         * negative of this.
         */
        float getSwipeWidth();
    }

    /** A row left open. */
    public static final class RecoverAnimation {
        public final RecyclerView.ViewHolder viewHolder;

        RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    public final TouchCallback callback;

    /**
     * Must be set before touches reach handle while swipeMode is non-zero, and before any child
     * detaches, because both use it to look children up.
     */
    public RecyclerView recyclerView;

    /**
     * An entry is added each time a release leaves a row open; closeAll and detach remove entries.
     */
    public final List<RecoverAnimation> recoverAnimations = new ArrayList<>();

    /**
     * Obtained on the first down, then reused and cleared at each later down.
     */
    public VelocityTracker velocityTracker;

    /**
     * Fling speed, in pixels per second, beyond which a release opens the row (leftward) or keeps
     * it closed (rightward), whatever the distance.
     */
    public float swipeEscapeVelocity;

    /**
     * Cap passed to computeCurrentVelocity, so no measured speed exceeds it.
     */
    public float maxSwipeEscapeVelocity;

    /**
     * Horizontal pixels the finger must move from the down point before the gesture counts as a
     * swipe.
     */
    public int slop;

    /** 0 turns swiping off. */
    public int swipeMode;

    /**
     * Row dragged in the current gesture. It is null when the down landed on no swipeable row, and
     * then the rest of the gesture is ignored.
     */
    private SwipeViewHolder active;

    private float downX;

    /**
     * The row's translation at the down, so dragging an open row continues from its open position
     * instead of jumping to closed.
     */
    private float startX;

    private boolean swiping;

    /**
     * Returning true from intercept once swiping takes the following events away from the child,
     * while taps without a drag still reach it.
     */
    public final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return handle(e);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            handle(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        }
    };

    public TouchHelper(TouchCallback callback) {
        this.callback = callback;
    }

    boolean handle(MotionEvent e) {
        if (swipeMode == 0) {
            return false;
        }
        // A down never intercepts, so taps and long presses still reach the row.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            RecyclerView.ViewHolder holder = child == null ? null : recyclerView.getChildViewHolder(child);
            active = holder instanceof SwipeViewHolder ? (SwipeViewHolder) holder : null;
            // Other rows are closed before startX is read, and the touched row keeps its open
            // state, so it can be dragged shut.
            closeAll(holder);
            downX = e.getX();
            startX = active == null ? 0 : active.getSwipeView().getTranslationX();
            swiping = false;
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.clear();
            velocityTracker.addMovement(e);
            return false;
        }
        // Moves and releases of a gesture that began off any swipeable row are left to the list.
        if (active == null) {
            return false;
        }
        velocityTracker.addMovement(e);
        float dx = e.getX() - downX;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Once past slop, the flag stays set for the rest of the gesture, even if the finger
            // moves back.
            swiping |= Math.abs(dx) > slop;
            if (swiping) {
                active.getSlideView().setVisibility(View.VISIBLE);
                // Clamped between minus the swipe width and zero. With width 200 and start 0: dx
                // -50 puts the row at -50, dx -300 stops at -200, and dx +30 stays at 0. An open
                // row at -200 dragged +50 moves to -150.
                active.getSwipeView().setTranslationX(Math.max(-active.getSwipeWidth(), Math.min(0, startX + dx)));
            }
            return swiping;
        }
        // Any other action, such as up or cancel, ends the gesture; the result is whether it had
        // been a swipe.
        boolean was = swiping;
        if (swiping) {
            velocityTracker.computeCurrentVelocity(1000, maxSwipeEscapeVelocity);
            float velocity = velocityTracker.getXVelocity();
            // A fast left fling opens the row. Otherwise, unless it is a fast right fling, the row
            // opens when past half its width: with width 200, a row at -120 opens and a row at -80
            // closes.
            boolean open = velocity < -swipeEscapeVelocity
                    || (velocity <= swipeEscapeVelocity && active.getSwipeView().getTranslationX() < -active.getSwipeWidth() / 2);
            if (open) {
                active.getSwipeView().setTranslationX(-active.getSwipeWidth());
                recoverAnimations.add(new RecoverAnimation((RecyclerView.ViewHolder) active));
            } else {
                callback.clearView((RecyclerView.ViewHolder) active);
            }
        }
        swiping = false;
        active = null;
        return was;
    }

    /** Slides every open row but the given one back. */
    public void closeAll(RecyclerView.ViewHolder except) {
        // Clears every row but the excepted one first, then drops their entries; the excepted row
        // keeps both its entry and its translation.
        for (RecoverAnimation open : recoverAnimations) {
            if (open.viewHolder != except) {
                callback.clearView(open.viewHolder);
            }
        }
        recoverAnimations.removeIf(open -> open.viewHolder != except);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A detached row is reset and its entry dropped, so a reused holder does not come back
        // slid open.
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        callback.clearView(holder);
        recoverAnimations.removeIf(open -> open.viewHolder == holder);
    }
}
