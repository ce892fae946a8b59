/*
 * Static helpers for app-wide settings: the stored apply count, the tryout visibility flag, and
 * the Bundle handed to keyboard setup. The no-argument builders fill that Bundle from
 * ThemeManager's current theme and differ only in the source tag.
 */
package g2;

import android.content.Context;
import android.os.Bundle;

import af.ThemeInfo;
import af.ThemeManager;

public final class AppSettings {

    public static boolean tryoutVisible;

    public static int getApplyCount(Context context) {
        // Reads the private theme_store preferences and gives 0 when nothing is stored.
        return context.getSharedPreferences("theme_store", Context.MODE_PRIVATE).getInt("apply_count", 0);
    }

    public static void setTryoutVisible(boolean visible) {
        tryoutVisible = visible;
    }

    /** What keyboard setup is opened for: where from, and the theme's name and package. */
    public static Bundle buildSetupBundle(String source, String name, String packageName) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("name", name);
        // The package name goes under key, not under a name of its own.
        bundle.putString("key", packageName);
        return bundle;
    }

    public static Bundle buildSetupBundle() {
        // currentTheme must be set before this call, or reading its name throws
        // NullPointerException.
        ThemeInfo theme = ThemeManager.instance.currentTheme;
        return buildSetupBundle("theme_detail", theme.name, theme.packageName);
    }

    public static Bundle createSetupExtras() {
        ThemeInfo theme = ThemeManager.instance.currentTheme;
        return buildSetupBundle("keyboard", theme.name, theme.packageName);
    }
}
