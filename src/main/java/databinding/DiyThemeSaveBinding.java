/*
 * Holds direct references to the views of one layout under a ConstraintLayout root, so code can
 * reach them without lookups. The views are an ad frame with a background view, a keyboard preview
 * area with a floating switch button, close and apply actions, a loading indicator, an unlock
 * label and a divider. Every reference comes in through the constructor and is kept in a final
 * field. getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RoundFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qf.ThemePreviewBinding;

public final class DiyThemeSaveBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final View bgAdView;
    public final FloatingActionButton fabKeyboardPreviewSwitch;
    public final AppCompatImageView ivTorraZoSaveClose;
    public final ProgressBar loadingIV;
    /**
     * Unlike its neighbours, this field is a nested binding for the preview's own layout, not a
     * single view. Its views are reached through it.
     */
    public final ThemePreviewBinding themePreview;
    public final RoundFrameLayout themePreviewLayout;
    public final AppCompatTextView tvAdUnlock;
    public final AppCompatTextView tvTorraZoSaveApply;
    public final View viewActionDivider;

    /**
     * Stores each argument as given, with no lookup or null check. The caller must pass the views
     * in this parameter order.
     */
    public DiyThemeSaveBinding(ConstraintLayout root, FrameLayout adContainer, View bgAdView,
            FloatingActionButton fabKeyboardPreviewSwitch, AppCompatImageView ivTorraZoSaveClose, ProgressBar loadingIV,
            ThemePreviewBinding themePreview, RoundFrameLayout themePreviewLayout, AppCompatTextView tvAdUnlock,
            AppCompatTextView tvTorraZoSaveApply, View viewActionDivider) {
        this.root = root;
        this.adContainer = adContainer;
        this.bgAdView = bgAdView;
        this.fabKeyboardPreviewSwitch = fabKeyboardPreviewSwitch;
        this.ivTorraZoSaveClose = ivTorraZoSaveClose;
        this.loadingIV = loadingIV;
        this.themePreview = themePreview;
        this.themePreviewLayout = themePreviewLayout;
        this.tvAdUnlock = tvAdUnlock;
        this.tvTorraZoSaveApply = tvTorraZoSaveApply;
        this.viewActionDivider = viewActionDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
