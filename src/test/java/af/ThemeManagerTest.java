/*
 * Robolectric tests for the ThemeManager singleton. They cover lookups of built-in, installed,
 * downloaded-pack and custom themes, and how an applied theme changes getColor and the saved
 * current-theme preference. savePack writes a pack to disk as a download would, so findPackTheme
 * has something to read.
 */
package af;

import android.content.Context;

import com.bralerix.themecreator.model.CustomTheme;

import java.io.File;
import java.io.FileWriter;

import bf.ThemeBundle;
import cf.LocalTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    /** Saves a pack theme as a download leaves it. */
    public static void savePack(String pkg, String name) throws Exception {
        // Each pack lives in its own folder named after its package under the app's files
        // directory.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "packs/" + pkg);
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "theme.properties"))) {
            // One name, one package and one colour. The test later reads back the 0xFF00FF00 from
            // colorSuggested.
            out.write("name=" + name + "\npackage=" + pkg + "\ncolor.colorSuggested=#FF00FF00\n");
        }
    }

    @Test
    public void lookupsApplyAndColours() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ThemeManager store = ThemeManager.instance;
        // The app's own package is the built-in theme, and its colorSuggested is 0xFFE91E63. The
        // default 0 would show up only if the key were missing.
        store.applyTheme(store.findBuiltInTheme(context.getPackageName()));
        assertEquals(0xFFE91E63, store.getColor("colorSuggested", 0));
        // An unknown package gives null from findTheme, but findFallbackTheme still returns a
        // theme, named after the app's own app_name string.
        assertNull(store.findTheme("com.example.missing"));
        assertEquals(context.getString(com.ikeyboard.theme.grim.reaper.skull.love.R.string.app_name),
                store.findFallbackTheme("com.example.missing").name);
        android.content.pm.PackageInfo extra = new android.content.pm.PackageInfo();
        extra.packageName = "com.example.extra";
        extra.applicationInfo = new android.content.pm.ApplicationInfo();
        extra.applicationInfo.packageName = extra.packageName;
        extra.applicationInfo.nonLocalizedLabel = "Extra Theme";
        // Registers the package with Robolectric's package manager, so findTheme finds it and
        // takes its label as the theme name.
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).installPackage(extra);
        assertEquals("Extra Theme", store.findTheme("com.example.extra").name);
        assertTrue(store.isInstalled("com.example.extra"));
        savePack("com.example.pack", "Pack");
        ThemeBundle pack = store.findPackTheme("com.example.pack");
        store.applyTheme(pack);
        assertEquals(0xFF00FF00, store.getColor("colorSuggested", 0));
        // Applying a theme saves its package as "current" in the theme_store preferences.
        assertEquals("com.example.pack", context.getSharedPreferences("theme_store", 0).getString("current", null));
    }

    @Test
    public void customThemeIsSavedAndFound() {
        ThemeManager store = ThemeManager.instance;
        CustomTheme custom = new CustomTheme();
        LocalTheme saved = store.addCustomTheme(custom);
        store.refreshThemeList();
        // The custom theme shows up only after refreshThemeList reloads the local themes.
        assertTrue(store.getLocalThemes().stream().anyMatch(t -> t.packageName.equals(saved.packageName)));
        assertEquals(saved.packageName, store.findDownloadedTheme(saved.packageName).packageName);
        // A saved custom theme gives its text colour as colorSuggested and has a keyboard_preview
        // drawable.
        assertEquals(custom.textColor, saved.getColor("colorSuggested", 0));
        assertTrue(saved.getDrawableByName("keyboard_preview") != null);
    }
}
