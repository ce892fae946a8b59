package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.analytics.EventSink;

/**
 * Reports a page or menu event with the kind of thing it concerns ("item", "page").
 */
public final class AppEvents {

    public static void log(Context context, String category, String action, String type) {
        track(category, action, type, null, null);
    }

    public static void track(String category, String action, String type, String value, Map<String, String> extra) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        if (value != null) {
            params.put("value", value);
        }
        if (extra != null) {
            params.putAll(extra);
        }
        EventSink.send(category, action, params);
    }

    /** Where the current flow was opened from. */
    public static String source = "";

    /** More parameters of an event. */
    public static final class Extra {
        public final Bundle bundle = new Bundle();
    }

    public static void logEvent(String category, String action, String type, Extra extra) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : extra.bundle.keySet()) {
            params.put(key, String.valueOf(extra.bundle.get(key)));
        }
        track(category, action, type, null, params);
    }
}
