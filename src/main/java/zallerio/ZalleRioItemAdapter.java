/*
 * Shows a row of Item entries, each in one inflated zallerio_item TextView. An action entry shows
 * a background and an icon with no text; any other entry is taken as a font and shows its preview
 * text. Binding resets every property the other branch sets, because RecyclerView reuses views
 * between the two kinds.
 */
package zallerio;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import java.util.List;

/** A row of cool fonts: action entries show their icon, fonts their preview. */
public class ZalleRioItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor, so the caller's later changes show up after a notify
     * call.
     */
    public final List<Item> items;

    public ZalleRioItemAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zallerio_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Item item = items.get(position);
        // Anything that is not an action item is cast to ZalleRioItem, so a third Item type would
        // throw ClassCastException.
        if (item instanceof ZalleRioActionItem) {
            view.setText(null);
            view.setBackgroundResource(((ZalleRioActionItem) item).background);
            // The icon goes in the top slot, above the now-empty text. Zeros clear the other three
            // sides.
            view.setCompoundDrawablesWithIntrinsicBounds(0, ((ZalleRioActionItem) item).icon, 0, 0);
        } else {
            view.setText(((ZalleRioItem) item).resource.mPreview);
            // Clears the action row's background and icon that a reused view may still carry.
            view.setBackground(null);
            view.setCompoundDrawables(null, null, null, null);
        }
    }
}
