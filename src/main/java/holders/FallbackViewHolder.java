/*
 * A RecyclerView holder for rows the list shows no content for. Its shared factory inflates the ad
 * placeholder layout using the parent's layout params.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

/** A row of a kind the list does not show: an empty placeholder. */
public final class FallbackViewHolder extends RecyclerView.ViewHolder {

    public static final class Factory {
        public FallbackViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches rows itself.
            return new FallbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }

    public static final Factory factory = new Factory();

    public FallbackViewHolder(View view) {
        super(view);
    }
}
