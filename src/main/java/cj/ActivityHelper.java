package cj;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.bralerix.ui.BaseActivity;

public final class ActivityHelper {

    /**
     * Draws the status bar in white with dark icons and keeps the root clear of it.
     */
    public static void setupWindow(BaseActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View root = activity.getRootView();
        if (root != null) {
            root.setFitsSystemWindows(true);
        }
    }

    /** The try-out screen resizes above the keyboard. */
    public static void prepare(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Ends the custom theme flow. */
    public static void finishSetup(Activity activity) {
        activity.finish();
    }
}
