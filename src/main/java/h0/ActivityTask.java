package h0;

import com.bralerix.ui.settings.AboutActivity;

/**
 * A task posted for a screen; type picks what it does.
 */
public final class ActivityTask implements Runnable {

    public final Object target;

    public final int type;

    public ActivityTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 9) {
            // Quick taps on the About version row stop counting once this fires.
            ((AboutActivity) target).clickCount = 0;
        }
    }
}
