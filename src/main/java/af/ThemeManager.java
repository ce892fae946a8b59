/*
 * Finds themes by package or key across several sources and keeps track of the current one.
 * findTheme tries this app, then other installed packages, then custom folders, then packs.
 * applyTheme saves the chosen key in preferences so the constructor can restore it on the next
 * start. getColor serves the current theme's colours through a per-name cache that applyTheme
 * clears, and custom themes are listed lazily from files/custom.
 */
package af;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bralerix.plugin.manager.App;
import com.bralerix.themecreator.model.CustomTheme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import bf.ThemeBundle;
import cf.LocalTheme;
import df.BuiltInThemeInfo;
import ef.ExtraThemeInfo;

/**
 * The theme store: this app's own theme, other installed theme packages, custom themes saved in
 * files/custom and downloaded packs in files/packs, and the current theme, kept across starts.
 */
public final class ThemeManager {

    /**
     * Built when the class is first used, which reads preferences and may scan files/custom
     * through findTheme.
     */
    public static final ThemeManager instance = new ThemeManager();

    /** Colours of the current theme as read so far. */
    public static final class ThemeCache {
        final Map<String, Integer> colors = new HashMap<>();

        public void invalidate() {
            colors.clear();
        }
    }

    public final ThemeCache themeCache = new ThemeCache();

    public ThemeInfo currentTheme;

    private ArrayList<LocalTheme> localThemes;

    private ThemeManager() {
        // When no key was saved, or the saved key matches no source, the built-in theme is used
        // instead.
        ThemeInfo saved = findTheme(prefs().getString("current", ""));
        currentTheme = saved != null ? saved : new BuiltInThemeInfo(App.getContext());
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("theme_store", Context.MODE_PRIVATE);
    }

    public ThemeInfo getCurrentTheme(Context context) {
        return currentTheme;
    }

    public void applyTheme(ThemeInfo theme) {
        currentTheme = theme;
        // Cleared so that getColor stops serving the old theme's colours.
        themeCache.invalidate();
        SharedPreferences prefs = prefs();
        // apply_count grows by one on each apply, for example from 2 to 3.
        prefs.edit().putString("current", theme.packageName).putInt("apply_count", prefs.getInt("apply_count", 0) + 1).apply();
    }

    public int getColor(String name, int defValue) {
        Integer color = themeCache.colors.get(name);
        if (color == null) {
            color = currentTheme.getColor(name, defValue);
            // The result is cached even when it is defValue, so a later call for the same name
            // gets that value whatever default it passes, until the next applyTheme.
            themeCache.colors.put(name, color);
        }
        return color;
    }

    public BuiltInThemeInfo findBuiltInTheme(String packageName) {
        Context context = App.getContext();
        return context.getPackageName().equals(packageName) ? new BuiltInThemeInfo(context) : null;
    }

    public ExtraThemeInfo findExtraTheme(String packageName) {
        Context context = App.getContext();
        if (packageName.isEmpty() || context.getPackageName().equals(packageName)) {
            return null;
        }
        try {
            return new ExtraThemeInfo(context.getPackageManager(), packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public ThemeInfo findInstalledTheme(String packageName) {
        ThemeInfo theme = findBuiltInTheme(packageName);
        return theme != null ? theme : findExtraTheme(packageName);
    }

    public boolean isInstalled(String packageName) {
        return findInstalledTheme(packageName) != null;
    }

    public ThemeInfo findDownloadedTheme(String packageName) {
        for (LocalTheme theme : getLocalThemes()) {
            if (packageName.equals(theme.packageName)) {
                return theme;
            }
        }
        return null;
    }

    public ThemeBundle findPackTheme(String packageName) {
        try {
            // A pack is a folder under files/packs named by the key; a folder without a readable
            // theme.properties makes the constructor throw, which gives null here.
            return new ThemeBundle(new File(App.getContext().getFilesDir(), "packs/" + packageName));
        } catch (IOException e) {
            return null;
        }
    }

    public ThemeInfo findTheme(String packageName) {
        ThemeInfo theme = findInstalledTheme(packageName);
        if (theme == null) {
            theme = findDownloadedTheme(packageName);
        }
        // Sources are tried in a fixed order, so an installed package wins over a custom or pack
        // theme with the same key.
        return theme != null ? theme : findPackTheme(packageName);
    }

    /** Stands in for a theme that is nowhere to be found: this app's own. */
    public ThemeInfo findFallbackTheme(String packageName) {
        // The key is ignored; the built-in theme is always returned.
        return new BuiltInThemeInfo(App.getContext());
    }

    public ArrayList<LocalTheme> getLocalThemes() {
        if (localThemes == null) {
            refreshThemeList();
        }
        return localThemes;
    }

    public void refreshThemeList() {
        ArrayList<LocalTheme> themes = new ArrayList<>();
        File[] dirs = new File(App.getContext().getFilesDir(), "custom").listFiles();
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty.
        if (dirs != null) {
            for (File dir : dirs) {
                try {
                    // A folder that fails to load is skipped, so one broken theme does not hide
                    // the others.
                    themes.add(new LocalTheme(dir));
                } catch (IOException ignored) {
                }
            }
        }
        localThemes = themes;
    }

    /** Saves the custom theme in its own folder and returns it as a theme of the store. */
    public LocalTheme addCustomTheme(CustomTheme custom) {
        // The key is custom_ followed by the current time in milliseconds, and it serves as both
        // the folder name and the package.
        String key = "custom_" + System.currentTimeMillis();
        File dir = new File(App.getContext().getFilesDir(), "custom/" + key);
        dir.mkdirs();
        Properties properties = new Properties();
        properties.setProperty("name", custom.name);
        properties.setProperty("package", key);
        // Colours are written as eight hex digits of ARGB, so 0xFF336699 becomes #FF336699, the
        // form ThemeBundle.getColor parses.
        properties.setProperty("color.keyBackground", String.format("#%08X", custom.backgroundColor));
        properties.setProperty("color.colorSuggested", String.format("#%08X", custom.textColor));
        Bitmap preview = Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888);
        preview.eraseColor(custom.backgroundColor);
        try (OutputStream out = new FileOutputStream(new File(dir, "theme.properties"));
             OutputStream png = new FileOutputStream(new File(dir, "keyboard_preview.png"))) {
            properties.store(out, null);
            preview.compress(Bitmap.CompressFormat.PNG, 100, png);
            // The theme is read back from the files just written; getLocalThemes includes it only
            // after refreshThemeList runs.
            return new LocalTheme(dir);
        } catch (IOException e) {
            // A write failure surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
