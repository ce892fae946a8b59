/*
 * Shows the clipboard history as a vertical list whose rows can be swiped open to reveal pin,
 * remove and share buttons. The constructor copies every item from the repository singleton into
 * clipItems, sorts that copy by the items' own ordering, and attaches the adapter and a hand-wired
 * TouchHelper to the list. clipItems is the single list that the adapter reads and that row
 * listeners such as TopClickListener reorder in place, so an adapter position is always an index
 * into it. The empty-state label follows clipItems only when updateEmptyView is called, not
 * through adapter notifications.
 */
package ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import base.BaseHolder;
import clipboard.ClipboardRepository;
import events.ClipboardEvent;
import share.ShareClickListener;
import swipe.TouchCallback;
import swipe.TouchHelper;
import swipe.TouchScrollListener;
import tasks.ContentPostRunnable;
import af.ThemeManager;
import util.DensityUtils;

public final class ClipboardSettingsHolder extends BaseHolder implements View.OnClickListener {
    public Context context;
    public ClipboardRepository clipboardManager;
    public ClipboardAdapter adapter;
    /**
     * Adapter positions index straight into this list, so any code that reorders it must send
     * matching adapter notifications.
     */
    public ArrayList<ClipBoardItem> clipItems;
    public AppCompatTextView emptyView;
    public LinearLayoutManager layoutManager;

    public ClipboardSettingsHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        clipboardManager = ClipboardRepository.getInstance();
        View root = rootView;
        RecyclerView rvClipboard = root.findViewById(R.id.coverflow);
        emptyView = root.findViewById(R.id.tv_clipboard_empty);
        // The empty-state text uses the theme's suggested-text color, the same lookup
        // LayoutMenuHolder uses for its labels and icons.
        int color = ThemeManager.instance.getColor("colorSuggested", 0);
        emptyView.setTextColor(color);
        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClipboard.setLayoutManager(layoutManager);
        adapter = new ClipboardAdapter();
        rvClipboard.setAdapter(adapter);
        //========================================侧滑方式===================================
        TouchHelper touchHelper = new TouchHelper(new TouchCallback());
        RecyclerView attached = touchHelper.recyclerView;
        // Binding is skipped when the helper already serves this list; otherwise any list it held
        // is released before the new one is taken.
        if (attached != rvClipboard) {
            if (attached != null) {
                // Detach from the previously attached list first
                attached.removeItemDecoration(touchHelper);
                touchHelper.recyclerView.removeOnItemTouchListener(touchHelper.itemTouchListener);
                touchHelper.recyclerView.removeOnChildAttachStateChangeListener(touchHelper);
                int size = touchHelper.recoverAnimations.size();
                while (--size >= 0) {
                    TouchHelper.RecoverAnimation animation = touchHelper.recoverAnimations.get(0);
                    touchHelper.callback.clearView(animation.viewHolder);
                }
                touchHelper.recoverAnimations.clear();
                // The tracker is recycled and set to null so it is not used again after the old
                // list is dropped.
                VelocityTracker velocityTracker = touchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.velocityTracker = null;
                }
            }
            touchHelper.recyclerView = rvClipboard;
            Resources resources = rvClipboard.getResources();
            // Swipe escape velocities come from dimension resources and touch slop comes from
            // ViewConfiguration, so both thresholds scale with the device.
            touchHelper.swipeEscapeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.maxSwipeEscapeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            touchHelper.slop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
            // The helper is hooked into the list four ways: as an item decoration, an item-touch
            // listener, a child attach listener and, through TouchScrollListener, a scroll
            // listener.
            touchHelper.recyclerView.addItemDecoration(touchHelper);
            touchHelper.recyclerView.addOnItemTouchListener(touchHelper.itemTouchListener);
            touchHelper.recyclerView.addOnChildAttachStateChangeListener(touchHelper);
            touchHelper.recyclerView.addOnScrollListener(new TouchScrollListener(touchHelper));
        }
        // Set after the attach block, so it applies whether or not the helper was rebound.
        touchHelper.swipeMode = 2;
        // new ArrayList copies the repository's items, so sorting and reordering here do not
        // change the list that getAll returned.
        clipItems = new ArrayList<>(clipboardManager.getAll());
        Collections.sort(clipItems);
        // The adapter was attached while clipItems was still null and reported zero rows, so it is
        // told to reload now that the list exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    /**
     * Shows the placeholder when clipItems is null or empty and hides it otherwise; callers that
     * change the list must call this themselves.
     */
    public void updateEmptyView() {
        if (emptyView != null) {
            if (clipItems == null || clipItems.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (context == null) {
            return;
        }
        int viewId = v.getId();
        // Only the row text view, whose tag must hold the clip String, posts a ClipboardEvent with
        // code 17; a null or empty tag is ignored.
        if (viewId == R.id.tv1) {
            String clipText = (String) v.getTag();
            if (TextUtils.isEmpty(clipText)) {
                return;
            }
            EventBus.getDefault().post(new ClipboardEvent(17, clipText));
        }
    }

    /**
     * Reads the outer holder's clipItems directly, with no copy of its own.
     */
    public final class ClipboardAdapter extends RecyclerView.Adapter {
        /**
         * Lets listeners outside this class reach the list, repository, adapter and layout manager
         * through the adapter they are given.
         */
        public ClipboardSettingsHolder getSettingsHolder() {
            return ClipboardSettingsHolder.this;
        }

        @Override
        public int getItemCount() {
            return clipItems == null ? 0 : clipItems.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.setting_clipboard_item, parent, false);
            return new ClipboardViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final ClipboardViewHolder vh = (ClipboardViewHolder) holder;
            // The row position is used as an index into clipItems.
            final ClipBoardItem item = clipItems != null && position < clipItems.size() ? clipItems.get(position) : null;
            // A null content becomes the empty string, and that same string goes to the tap
            // listener and the share listener.
            String content = item.getContent() == null ? "" : item.getContent();
            vh.contentText.setText(content);
            // Each listener keeps the position it was bound with, so after items move the adapter
            // must rebind the affected rows; TopClickListener does this with
            // notifyItemRangeChanged.
            vh.contentText.setOnClickListener(new ContentClickListener(this, content));
            vh.contentText.post(new ContentPostRunnable(vh, 4));
            vh.topButton.setOnClickListener(new TopClickListener(this, item, position));
            vh.removeButton.setOnClickListener(new RemoveClickListener(this, position));
            vh.shareButton.setOnClickListener(new ShareClickListener(this, content, 1));
            // Pinned rows show the pin icon, a gray background and the split line. Unpinned rows
            // clear the background, because a recycled row may still carry the gray from an
            // earlier pinned item.
            int visibility = item.isTop() ? View.VISIBLE : View.GONE;
            if (visibility == View.VISIBLE) {
                vh.topIcon.setVisibility(View.VISIBLE);
                int topColor = context.getResources().getColor(R.color.top_gray_background);
                vh.rootLayout.setBackgroundColor(topColor);
            } else {
                vh.topIcon.setVisibility(View.GONE);
                vh.rootLayout.setBackground(null);
            }
            vh.splitLine.setVisibility(visibility);
        }
    }

    /**
     * Supplies TouchHelper's swipe contract: the whole row is what moves, the text is the content
     * view, and the slide view is the area that is uncovered.
     */
    public static final class ClipboardViewHolder extends RecyclerView.ViewHolder implements TouchHelper.SwipeViewHolder {
        public final View rootLayout;
        public final TextView contentText;
        public View topButton, removeButton, shareButton, slideView, topIcon, splitLine;

        public ClipboardViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_clipboard_item);
            contentText = itemView.findViewById(R.id.tv1);
            topButton = itemView.findViewById(R.id.button_top);
            shareButton = itemView.findViewById(R.id.button_share);
            removeButton = itemView.findViewById(R.id.button_remove);
            slideView = itemView.findViewById(com.applovin.mediation.adapters.facebook.R.id.slide);
            topIcon = itemView.findViewById(R.id.iv_clipboard_item_top);
            splitLine = itemView.findViewById(R.id.view_button_split);
        }

        @Override
        public View getSwipeView() {
            return rootLayout;
        }

        @Override
        public View getContentView() {
            return contentText;
        }

        @Override
        public View getSlideView() {
            return slideView;
        }

        /**
         * The revealed width is a fixed 144 dp, converted by DensityUtils.dpToPx using the item's
         * context.
         */
        @Override
        public float getSwipeWidth() {
            return DensityUtils.dpToPx(itemView.getContext(), 144.0F);
        }
    }
}
