package af;

import android.graphics.drawable.Drawable;

/**
 * A keyboard theme: its name, its package (or key) and where its pictures and colours live.
 */
public abstract class ThemeInfo {

    public String name;

    public String packageName;

    public abstract Drawable getDrawableByName(String name);

    public abstract int getColor(String name, int defValue);

    public Drawable getIcon() {
        return getDrawableByName("icon");
    }
}
