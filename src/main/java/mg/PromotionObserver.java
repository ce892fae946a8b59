/*
 * A LiveData observer of a promotion picture URL. Type 5 loads it with Glide into the theme detail
 * screen's promotion image.
 */
package mg;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;

public final class PromotionObserver implements Observer<String> {

    public final Object target;

    public final int type;

    public PromotionObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(String url) {
        if (type == 5) {
            // The theme's promotion picture.
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            // Each new url starts a fresh Glide load into the same view, replacing the earlier
            // request.
            Glide.with(activity).load(url).into(activity.getBinding().promotionIV);
        }
    }
}
