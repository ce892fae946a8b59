/*
 * Handles the pin button on a clipboard row, toggling whether that item stays at the head of the
 * list. Each instance is created at bind time with the adapter, the row's item and its position.
 * Unpinning updates the item, re-sorts the shared list and sends move and range-change
 * notifications. Pinning first checks a limit of five pinned items, then moves the item to index 0
 * and scrolls to the top. Both paths save the change through the repository, and every click
 * records an interaction and sends a tracking event, even when nothing changed.
 */
package ui.settings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.event.app.AppEvents;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import app.AppContext;
import board.BoardController;

public final class TopClickListener implements View.OnClickListener {
    public final ClipboardSettingsHolder.ClipboardAdapter holder;
    public final ClipBoardItem item;
    /**
     * The position from bind time. It stays correct only because each reorder below rebinds every
     * row whose index changed.
     */
    public final int position;


    @Override
    public void onClick(View v) {
        ClipboardSettingsHolder settingsHolder = holder.getSettingsHolder();
        // The branch is chosen by the bound item, but the item that gets changed is whichever one
        // sits at position in the list now.
        if (item.isTop()) {
            // Unpin: the item goes back to its sorted place
            if (position >= 0) {
                ArrayList<ClipBoardItem> items = settingsHolder.clipItems;
                if (items != null && position < items.size()) {
                    ClipBoardItem clipItem = settingsHolder.clipItems.get(position);
                    if (clipItem != null && clipItem.isValid() && settingsHolder.clipboardManager != null) {
                        // The timestamp and pin flag are updated before sorting, because the sort
                        // uses the item's own comparison.
                        clipItem.setTimestamp(System.currentTimeMillis());
                        clipItem.setTop(false);
                        Collections.sort(settingsHolder.clipItems);
                        settingsHolder.clipboardManager.update(clipItem);
                        if (settingsHolder.adapter != null) {
                            if (settingsHolder.clipItems.size() > 1) {
                                // Example: position 1 and newIndex 4 send a move from 1 to 4 and
                                // then rebind rows 1 through 4 (4 - 1 + 1 = 4 rows), so those rows
                                // pick up their new positions.
                                int newIndex = settingsHolder.clipItems.indexOf(clipItem);
                                if (newIndex >= 0) {
                                    if (position > newIndex) {
                                        settingsHolder.adapter.notifyItemMoved(position, newIndex);
                                        settingsHolder.adapter.notifyItemRangeChanged(newIndex, position - newIndex + 1);
                                    } else if (position == newIndex) {
                                        settingsHolder.adapter.notifyItemRangeChanged(newIndex, 1);
                                    } else {
                                        settingsHolder.adapter.notifyItemMoved(position, newIndex);
                                        settingsHolder.adapter.notifyItemRangeChanged(position, newIndex - position + 1);
                                    }
                                }
                            } else {
                                // With a single item there is no move to animate, so the whole
                                // list is refreshed.
                                settingsHolder.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else {
            ArrayList<ClipBoardItem> items = settingsHolder.clipItems;
            boolean limitReached;
            // A null or empty list cannot have reached the limit.
            if (items != null && !items.isEmpty()) {
                int topCount = 0;
                for (ClipBoardItem clipItem : settingsHolder.clipItems) {
                    if (clipItem != null && clipItem.isTop()) {
                        topCount++;
                    }
                }
                // With five items already pinned, a toast is shown and nothing is changed.
                limitReached = topCount >= 5;
            } else {
                limitReached = false;
            }
            if (limitReached) {
                BoardController.showToast(R.string.clipboard_top_limited);
            } else if (position >= 0) {
                ArrayList<ClipBoardItem> currentItems = settingsHolder.clipItems;
                if (currentItems != null && position < currentItems.size()) {
                    ClipBoardItem clipItem = settingsHolder.clipItems.get(position);
                    if (clipItem != null && clipItem.isValid() && settingsHolder.clipboardManager != null) {
                        // Pin: the item moves to the head of the list
                        clipItem.setTimestamp(System.currentTimeMillis());
                        clipItem.setTop(true);
                        // The item is moved by hand instead of re-sorting. Example: pinning
                        // position 3 shifts the items at 0 to 2 down to 1 to 3.
                        settingsHolder.clipItems.remove(position);
                        settingsHolder.clipItems.add(0, clipItem);
                        settingsHolder.clipboardManager.update(clipItem);
                        if (settingsHolder.adapter != null) {
                            if (settingsHolder.clipItems.size() > 1) {
                                settingsHolder.adapter.notifyItemMoved(position, 0);
                                // Every row is rebound, which covers all rows whose index changed
                                // when the item was inserted at the head.
                                settingsHolder.adapter.notifyItemRangeChanged(0, settingsHolder.clipItems.size());
                                LinearLayoutManager layoutManager = settingsHolder.layoutManager;
                                if (layoutManager != null) {
                                    // Scrolls to the top so the newly pinned item is in view.
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                }
                            } else {
                                settingsHolder.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        // Runs on every click, including the limit case and cases where the guards stopped any
        // change.
        AppContext.getInstance().recordInteraction();
        AppEvents.track("copy_paste_tip", "pin", "click", null, null);
    }

    public TopClickListener(ClipboardSettingsHolder.ClipboardAdapter holder, ClipBoardItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
}
