/*
 * View binding for a keyboard theme preview layout. The constructor stores twenty views as given,
 * and getRoot returns the outer LinearLayout.
 */
package qf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ThemePreviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout addition;
    public final View divider1;
    public final View divider2;
    /**
     * Icon containers exist only for 4, 5, 6 and 8. There is no iconContainer1 to 3 or 7, so code
     * choosing a container by number must not assume a full run.
     */
    public final FrameLayout iconContainer4;
    public final FrameLayout iconContainer5;
    public final FrameLayout iconContainer6;
    public final FrameLayout iconContainer8;
    /**
     * keyTagContainer1 to keyTagContainer10 form a full run of ten frames, but they are declared
     * in name order, with 10 right after 1.
     */
    public final FrameLayout keyTagContainer1;
    public final FrameLayout keyTagContainer10;
    public final FrameLayout keyTagContainer2;
    public final FrameLayout keyTagContainer3;
    public final FrameLayout keyTagContainer4;
    public final FrameLayout keyTagContainer5;
    public final FrameLayout keyTagContainer6;
    public final FrameLayout keyTagContainer7;
    public final FrameLayout keyTagContainer8;
    public final FrameLayout keyTagContainer9;
    /**
     * popup and popupContent are separate frames; content goes into popupContent, held inside the
     * layout beside popup.
     */
    public final FrameLayout popup;
    public final FrameLayout popupContent;

    /**
     * Arguments follow name order, not numeric order: keyTagContainer10 comes right after
     * keyTagContainer1. Nearly all are FrameLayouts, so a misplaced argument compiles and binds
     * the wrong frame.
     */
    public ThemePreviewBinding(LinearLayout root, FrameLayout addition, View divider1, View divider2,
            FrameLayout iconContainer4, FrameLayout iconContainer5, FrameLayout iconContainer6, FrameLayout iconContainer8,
            FrameLayout keyTagContainer1, FrameLayout keyTagContainer10, FrameLayout keyTagContainer2,
            FrameLayout keyTagContainer3, FrameLayout keyTagContainer4, FrameLayout keyTagContainer5,
            FrameLayout keyTagContainer6, FrameLayout keyTagContainer7, FrameLayout keyTagContainer8,
            FrameLayout keyTagContainer9, FrameLayout popup, FrameLayout popupContent) {
        this.root = root;
        this.addition = addition;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.iconContainer4 = iconContainer4;
        this.iconContainer5 = iconContainer5;
        this.iconContainer6 = iconContainer6;
        this.iconContainer8 = iconContainer8;
        this.keyTagContainer1 = keyTagContainer1;
        this.keyTagContainer10 = keyTagContainer10;
        this.keyTagContainer2 = keyTagContainer2;
        this.keyTagContainer3 = keyTagContainer3;
        this.keyTagContainer4 = keyTagContainer4;
        this.keyTagContainer5 = keyTagContainer5;
        this.keyTagContainer6 = keyTagContainer6;
        this.keyTagContainer7 = keyTagContainer7;
        this.keyTagContainer8 = keyTagContainer8;
        this.keyTagContainer9 = keyTagContainer9;
        this.popup = popup;
        this.popupContent = popupContent;
    }

    @Override
    public LinearLayout getRoot() {
        // The return type is narrowed to LinearLayout, so callers need no cast.
        return root;
    }
}
