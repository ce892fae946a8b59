/*
 * Stand-in for the engine's settings: the keyboard's layout modes, kept in SharedPreferences; a
 * tablet is a screen at least 600dp wide on its short side.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

public final class SettingsManager {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("engine_settings", Context.MODE_PRIVATE);
    }

    public static boolean isTabletMode() {
        return App.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand", false);
    }

    public static void setOneHandMode(boolean enabled) {
        prefs().edit().putBoolean("one_hand", enabled).apply();
    }

    public boolean isSplitEnabled() {
        return prefs().getBoolean("split", false);
    }

    public void setSplitEnabled(boolean enabled) {
        prefs().edit().putBoolean("split", enabled).apply();
    }
}
