/*
 * Holds one list item's views: a RatioCardView root, returned by getRoot, and the RatioImageView
 * inside it. Both are passed in and stored unchanged.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.common.widgets.RatioImageView;

public final class ThemePageItemBinding implements ViewBinding {
    public final RatioCardView root;
    public final RatioImageView previewIV;

    public ThemePageItemBinding(RatioCardView root, RatioImageView previewIV) {
        this.root = root;
        this.previewIV = previewIV;
    }

    @Override
    public RatioCardView getRoot() {
        return root;
    }
}
