/*
 * Wraps another installed package as a theme. The constructor fetches that package's Resources and
 * label once. Each lookup then turns a resource name into an id inside that package, and an id of
 * 0 means the name is absent.
 */
package ef;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import af.ThemeInfo;

/**
 * A theme of another installed package, read from that package's resources.
 */
public final class ExtraThemeInfo extends ThemeInfo {

    private final PackageManager pm;

    private final Resources resources;

    public ExtraThemeInfo(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        this.pm = pm;
        this.packageName = packageName;
        // getResourcesForApplication throws NameNotFoundException for a package that is not
        // installed, so construction fails rather than leaving resources unset.
        this.resources = pm.getResourcesForApplication(packageName);
        this.name = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
    }

    public Drawable loadDrawable(String name) {
        // getIdentifier returns 0 when the package has no drawable of that name, and callers then
        // get null.
        int id = resources.getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : resources.getDrawable(id, null);
    }

    @Override
    public Drawable getDrawableByName(String name) {
        return loadDrawable(name);
    }

    @Override
    public int getColor(String name, int defValue) {
        int id = resources.getIdentifier(name, "color", packageName);
        // A missing color name gives back defValue instead of throwing.
        return id == 0 ? defValue : resources.getColor(id, null);
    }

    @Override
    public Drawable getIcon() {
        // The package may have been removed since construction; that case yields null.
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
