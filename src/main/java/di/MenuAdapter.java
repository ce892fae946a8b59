/*
 * Shows a list of menu rows, each a TextView with a title and a leading icon. A tap passes that
 * row's model to onItemClick. setItems copies in the new rows and redraws the whole list.
 */
package di;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The app settings menu; a tap on a row goes to onItemClick. */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May stay null, in which case taps are ignored.
     */
    public Function1<MenuItemModel, ?> onItemClick;

    public final List<MenuItemModel> items = new ArrayList<>();

    public void setItems(List<MenuItemModel> rows) {
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // menu_item layout's root must be a TextView, since onBindViewHolder casts itemView to
        // one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemModel item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.title);
        // title and icon are resource ids. An icon of 0 leaves the row without a start drawable.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
        row.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }
}
