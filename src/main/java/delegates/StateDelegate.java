/*
 * Observer that keeps a single loading row at the end of the home fragment's adapter while the
 * state is LOADING and removes it afterwards. It tells the adapter only about the one changed
 * position. Only type 6 acts.
 */
package delegates;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;

import com.bralerix.data.model.LoadingItem;

import state.LoadState;
import ui.ItemAdapter;

public final class StateDelegate implements Observer<LoadState> {

    public final Object target;

    public final int type;

    public StateDelegate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(LoadState state) {
        if (type == 6) {
            // A loading row stands at the end of the list while the next page loads.
            ItemAdapter adapter = ((ThemeHomeFragment) target).themeAdapter;
            // last is -1 for an empty list, which the showing check guards. Example: with 10 items
            // and no loading row, LOADING appends the row and reports an insert at position 10.
            int last = adapter.items.size() - 1;
            boolean showing = last >= 0 && adapter.items.get(last) instanceof LoadingItem;
            if (state == LoadState.LOADING && !showing) {
                adapter.items.add(new LoadingItem());
                adapter.notifyItemInserted(last + 1);
            } else if (state != LoadState.LOADING && showing) {
                adapter.items.remove(last);
                adapter.notifyItemRemoved(last);
            }
        }
    }
}
