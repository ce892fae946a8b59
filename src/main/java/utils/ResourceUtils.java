/*
 * Gives the default wallpaper drawable id, the same whatever resources are passed in.
 */
package utils;

import android.content.res.Resources;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class ResourceUtils {

    public static int getDefaultWallpaperRes(Resources resources) {
        return R.drawable.default_wallpaper;
    }
}
