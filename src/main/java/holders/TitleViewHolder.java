/*
 * A RecyclerView holder for a section title row. The factory inflates title_item, and bind writes
 * the item's title into it.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public static final class Factory {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false));
        }
    }

    public static final Factory factory = new Factory();

    public TitleViewHolder(View view) {
        super(view);
    }

    /**
     * Casts itemView to TextView, so title_item's root must be a TextView. Rebinding a recycled
     * row replaces its old title.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.title);
    }
}
