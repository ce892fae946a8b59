/*
 * Keeps rating state in a private preferences file named "rate" and shows the rating dialog. The
 * dialog's confirm button opens the store page through RatingHelper.
 */
package vf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import cj.RatingHelper;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class RatePrefs {

    public final SharedPreferences preferences;

    public RatePrefs(Context context) {
        preferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    /** Until the user has been asked once. */
    public boolean shouldShowRate() {
        // True while the stored flag is absent or false.
        return !preferences.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false);
    }

    /**
     * Either button, back or an outside tap dismisses the dialog, and every path reaches
     * onDismiss. It needs a live activity to show on.
     */
    public void showRateDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.about_rating)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.about_rating, (dialog, which) -> RatingHelper.openStorePage(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
