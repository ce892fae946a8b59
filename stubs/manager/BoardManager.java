/*
 * Stand-in for the engine's board manager: whether the floating (menu) layout is on, and how
 * often the boards were refreshed.
 */
package manager;

import android.content.Context;

import com.bralerix.plugin.manager.App;

public final class BoardManager {

    private static final BoardManager INSTANCE = new BoardManager();

    public int refreshes;

    public static BoardManager getInstance() {
        return INSTANCE;
    }

    public boolean isMenuLayoutEnabled() {
        return App.getContext().getSharedPreferences("engine_settings", Context.MODE_PRIVATE).getBoolean("float", false);
    }

    public void setMenuLayoutEnabled(boolean enabled) {
        App.getContext().getSharedPreferences("engine_settings", Context.MODE_PRIVATE).edit().putBoolean("float", enabled).apply();
    }

    public void refresh() {
        refreshes++;
    }
}
