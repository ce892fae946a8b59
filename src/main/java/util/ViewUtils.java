/*
 * hide uses GONE, so the view also gives up its layout space.
 */
package util;

import android.view.View;

public final class ViewUtils {

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
