/*
 * A RecyclerView holder for a native ad row. The factory inflates native_ad_item, and bind hands
 * the row's root to AdManager to show the placement's ad.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public static final class Factory {
        public NativeAdViewHolder create(ViewGroup parent) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }

    public static final Factory factory = new Factory();

    public NativeAdViewHolder(View view) {
        super(view);
    }

    /** Shows the native ad of the placement in this row. */
    public void bind(String placement) {
        // itemView is cast to ViewGroup, so native_ad_item's root must be a ViewGroup or bind
        // throws ClassCastException.
        AdManager.INSTANCE.showAd((ViewGroup) itemView, placement, null, null);
    }
}
