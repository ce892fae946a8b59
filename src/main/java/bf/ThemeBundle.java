/*
 * Reads a theme stored as a folder: the constructor loads theme.properties and takes the name and
 * package from it, and colours and pictures are looked up by name afterwards.
 */
package bf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import af.ThemeInfo;

/**
 * A theme saved as files in a folder: theme.properties (name, package, colour.NAME=#hex) and
 * NAME.png pictures, such as keyboard_preview.png. Downloaded packs are such folders.
 */
public class ThemeBundle extends ThemeInfo {

    public final File dir;

    public final Properties properties = new Properties();

    /**
     * Throws IOException when theme.properties is missing or unreadable, which ThemeManager uses
     * to skip or reject a folder.
     */
    public ThemeBundle(File dir) throws IOException {
        this.dir = dir;
        try (InputStream in = new FileInputStream(new File(dir, "theme.properties"))) {
            properties.load(in);
        }
        name = properties.getProperty("name");
        packageName = properties.getProperty("package");
    }

    @Override
    public Drawable getDrawableByName(String name) {
        File file = new File(dir, name + ".png");
        // A missing picture gives null rather than an error.
        return file.isFile() ? new BitmapDrawable(null, file.getPath()) : null;
    }

    @Override
    public int getColor(String name, int defValue) {
        String value = properties.getProperty("color." + name);
        // color.keyBackground=#FF112233 parses to that ARGB value, and an absent key returns
        // defValue.
        return value == null ? defValue : Color.parseColor(value);
    }

    @Override
    public Drawable getIcon() {
        Drawable icon = getDrawableByName("icon");
        return icon != null ? icon : getDrawableByName("keyboard_preview");
    }
}
