/*
 * Forwards analytics events to EventSink as a category, an action and optional parameters; neither
 * overload uses the Context argument.
 */
package analytics;

import android.content.Context;

import backend.analytics.EventSink;
import tracking.EventData;

public final class Analytics {

    public static void logEvent(Context context, String category, String action) {
        EventSink.send(category, action, null);
    }

    public static void logEvent(Context context, String category, String action, EventData.Builder params) {
        EventSink.send(category, action, params.params);
    }
}
