package events;

/**
 * An app event on the EventBus: its code and text.
 */
public final class ClipboardEvent {

    public final int code;

    public final String text;

    public ClipboardEvent(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
