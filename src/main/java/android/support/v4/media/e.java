package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import events.ClipboardEvent;

public final class e {

    /** Posts an app event with its code and data. */
    public static void i(int code, Object data, EventBus bus) {
        bus.post(new ClipboardEvent(code, data == null ? null : data.toString()));
    }
}
