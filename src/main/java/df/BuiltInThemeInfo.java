/*
 * Serves a theme's drawables, colours and icon straight from this app's own resources, looking
 * names up at run time. The theme's name and package come from the app itself.
 */
package df;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import af.ThemeInfo;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

/**
 * This app's own theme, read from its resources.
 */
public final class BuiltInThemeInfo extends ThemeInfo {

    private final Context context;

    public BuiltInThemeInfo(Context context) {
        this.context = context;
        this.name = context.getString(R.string.app_name);
        this.packageName = context.getPackageName();
    }

    @Override
    public Drawable getDrawableByName(String name) {
        // getIdentifier returns 0 for an unknown name. Here that yields null, and in getColor it
        // yields defValue, instead of a lookup error.
        int id = context.getResources().getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    @Override
    public int getColor(String name, int defValue) {
        int id = context.getResources().getIdentifier(name, "color", packageName);
        return id == 0 ? defValue : ContextCompat.getColor(context, id);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_icon);
    }
}
