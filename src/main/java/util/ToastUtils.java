/*
 * Shows a short toast from the application context, so no activity is needed.
 */
package util;

import android.widget.Toast;

import com.bralerix.plugin.manager.App;

public final class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
