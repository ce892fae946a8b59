/*
 * Stand-in for the analytics backend (the app's event SDK): every event the app's own helpers
 * report is written to the log under the tag "Analytics", with its parameters, so a run can read it.
 */
package backend.analytics;

import android.util.Log;

import java.util.Map;

public final class EventSink {

    public static final String TAG = "Analytics";

    public static void send(String category, String action, Map<String, ?> params) {
        Log.i(TAG, category + " " + action + " " + (params == null ? "{}" : params.toString()));
    }
}
