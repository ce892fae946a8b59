package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which SDK 35 lacks; its
 * presence lets the shadow load under SDK 35. Tests only.
 */
public final class WallpaperDescription {
}
