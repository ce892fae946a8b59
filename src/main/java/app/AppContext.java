package app;

import android.content.Context;
import android.os.SystemClock;

import com.bralerix.plugin.manager.App;

/**
 * The application context for code that has none at hand, and the time of the user's last
 * interaction with a keyboard panel.
 */
public final class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    public long lastInteraction;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }

    public void recordInteraction() {
        lastInteraction = SystemClock.uptimeMillis();
    }
}
