/*
 * Holds final references to one layout's views: a keyboard preview, a tappable RippleTextView and
 * a frame. They sit under a ConstraintLayout root, which getRoot returns.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class PreviewKeyboardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyV;
    public final FrameLayout stripeView;

    /**
     * Only stores the four views as given. It neither inflates nor looks anything up.
     */
    public PreviewKeyboardItemBinding(ConstraintLayout root, KeyboardPreviewView keyboardContainer, RippleTextView applyV,
            FrameLayout stripeView) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
        this.stripeView = stripeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
