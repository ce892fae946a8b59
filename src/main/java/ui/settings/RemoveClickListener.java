/*
 * Removes a clip from the holder's list and from the clipboard store, then notifies the adapter so
 * later rows shift and rebind.
 */
package ui.settings;

import android.view.View;

import app.AppContext;

import com.bralerix.event.app.AppEvents;
import com.bralerix.model.app.ClipBoardItem;

/** Removes the clip at the bound position. */
public final class RemoveClickListener implements View.OnClickListener {

    public final ClipboardSettingsHolder.ClipboardAdapter adapter;

    public final int position;

    public RemoveClickListener(ClipboardSettingsHolder.ClipboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardSettingsHolder holder = adapter.getSettingsHolder();
        // The position was fixed at bind time, so after earlier removals it may lie past the end;
        // then nothing is removed.
        if (position >= 0 && position < holder.clipItems.size()) {
            ClipBoardItem item = holder.clipItems.remove(position);
            holder.clipboardManager.remove(item);
            adapter.notifyItemRemoved(position);
            // Rows after the gap rebind with their new positions: with 5 clips, removing position
            // 1 leaves 4 and refreshes positions 1 to 3.
            adapter.notifyItemRangeChanged(position, holder.clipItems.size() - position);
            holder.updateEmptyView();
        }
        // Recorded and tracked even when the position was out of range.
        AppContext.getInstance().recordInteraction();
        AppEvents.track("copy_paste_tip", "remove", "click", null, null);
    }
}
