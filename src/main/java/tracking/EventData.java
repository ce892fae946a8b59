/*
 * Holds the builder for one event's string parameters.
 */
package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventData {

    /** The parameters of one event. */
    public static final class Builder {
        /**
         * Keeps keys in first-insertion order; putting a key again replaces its value without
         * moving it.
         */
        public final Map<String, String> params = new LinkedHashMap<>();

        public Builder put(String key, String value) {
            params.put(key, value);
            return this;
        }
    }
}
