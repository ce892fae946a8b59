/*
 * A click listener holding a holder and an item. Type 2 passes the item to the
 * ThemePageViewHolder's click handler, and other types ignore the click.
 */
package listeners;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import themes.ThemePageViewHolder;

public final class ItemClickListener implements View.OnClickListener {

    public final Object holder;

    public final Object item;

    public final int type;

    public ItemClickListener(Object holder, Object item, int type) {
        this.holder = holder;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Both casts happen at click time, so a mismatched holder or item fails then.
        if (type == 2) {
            ((ThemePageViewHolder) holder).clickHandler.invoke((ThemePageItem) item);
        }
    }
}
