/*
 * Shows a list of Multiple rows as single text lines holding each row's time. setItems swaps in a
 * whole new list and redraws every row. onCreateViewHolder inflates tryout_title_item, whose root
 * the binder treats as a TextView.
 */
package xi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The try-out list; its rows are the time title.
 */
public final class TryoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list: setItems copies rows into it rather than keeping the caller's
     * list, so later changes to that list have no effect here.
     */
    public final List<Multiple> items = new ArrayList<>();

    public void setItems(List<Multiple> rows) {
        items.clear();
        items.addAll(rows);
        // Redraws every row, since the whole content may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tryout_title_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Every row is cast to TryoutKeyboardTitle, so items must only hold that type; any other
     * Multiple throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((TryoutKeyboardTitle) items.get(position)).time);
    }
}
