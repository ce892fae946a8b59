/*
 * For type code 1, repaints the save screen's theme preview from each non-null custom theme. The
 * preview root takes the background colour, and every text view beneath it takes the text colour.
 */
package ui.observer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;
import com.bralerix.themecreator.model.CustomTheme;

public final class ThemeChangeObserver implements Observer<CustomTheme> {

    public final Object target;

    public final int type;

    public ThemeChangeObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(CustomTheme value) {
        if (type == 1 && value != null) {
            // The preview takes the custom theme's colours.
            View preview = ((TorraZoSaveActivity) target).getBinding().themePreview.getRoot();
            preview.setBackgroundColor(value.backgroundColor);
            // The walk starts at the root itself, so a root that is a text view gets painted
            // directly.
            paint(preview, value.textColor);
        }
    }

    /**
     * Walks the view tree depth first. A TextView is painted and not descended into, and other
     * leaf views keep their colours.
     */
    private static void paint(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                paint(((ViewGroup) view).getChildAt(i), color);
            }
        }
    }
}
