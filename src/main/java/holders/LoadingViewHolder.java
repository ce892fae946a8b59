/*
 * A RecyclerView holder for the loading row. The shared factory inflates loading_item with the
 * parent's layout params but without attaching it, since RecyclerView adds rows itself.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public static final class Factory {
        public LoadingViewHolder create(ViewGroup parent) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }

    public static final Factory factory = new Factory();

    public LoadingViewHolder(View view) {
        super(view);
    }
}
