/*
 * Observer that replaces the items of the home fragment's adapter with each new list and redraws
 * the whole list.
 */
package delegates;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;

import com.bralerix.data.model.Item;

import java.util.List;

import ui.ItemAdapter;

public final class ListDelegate implements Observer<List<Item>> {

    public final Object target;

    public final int type;

    public ListDelegate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(List<Item> items) {
        if (type == 5) {
            ItemAdapter adapter = ((ThemeHomeFragment) target).themeAdapter;
            // Only type 5 gets here. Clearing first leaves exactly the new list, so a loading row
            // that StateDelegate appended is dropped too.
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
