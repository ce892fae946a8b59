/*
 * createParams starts event parameters with the app's package name under "pkg". launch starts an
 * intent through an activity result launcher without crashing when no app can handle it.
 */
package sm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import tracking.EventData;

public final class AnalyticsHelper {

    public static EventData.Builder createParams(Context context) {
        return new EventData.Builder().put("pkg", context.getPackageName());
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AnalyticsHelper", "nothing opens " + intent);
        }
    }
}
