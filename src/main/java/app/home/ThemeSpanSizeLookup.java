/*
 * Gives theme cards one span and every other row two, reading rows from the fragment's theme
 * adapter, so other rows fill a whole line of a two-column grid.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;

/** Theme cards take one column; loading, title and ad rows both. */
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ThemeHomeFragment fragment;

    public ThemeSpanSizeLookup(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        Item item = fragment.themeAdapter.items.get(position);
        return item instanceof ThemePageItem ? 1 : 2;
    }
}
