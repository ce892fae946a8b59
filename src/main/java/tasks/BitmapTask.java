/*
 * For type code 1, sets a given bitmap as the device wallpaper and then reports the action to the
 * fragment's listener on the main thread; other type codes do nothing. Any non-null action other
 * than 1, for example 5, picks the lock screen only. The setting runs on whatever thread calls
 * run, such as WallpaperLoader's worker.
 */
package tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import ui.wallpaper.WallpaperSetAsFragment;

public final class BitmapTask implements Runnable {

    public final WallpaperSetAsFragment fragment;

    public final Bitmap bitmap;

    public final Integer action;

    public final int type;

    public BitmapTask(WallpaperSetAsFragment fragment, Bitmap bitmap, Integer action, int type) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.action = action;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            // Sets the wallpaper: home for 1, lock screen for 2, both for null; then tells the host.
            int which = action == null ? WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK
                    : action == 1 ? WallpaperManager.FLAG_SYSTEM : WallpaperManager.FLAG_LOCK;
            try {
                // A null crop hint uses the whole bitmap and true allows backup. An IOException is
                // only logged, so the listener is still told below even when setting failed.
                WallpaperManager.getInstance(fragment.requireContext()).setBitmap(bitmap, null, true, which);
            } catch (IOException e) {
                Log.w("BitmapTask", "wallpaper not set", e);
            }
            // The listener is read on the main thread when the post runs, so a listener cleared in
            // the meantime gets nothing.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fragment.listener != null) {
                    fragment.listener.onSetAsSelected(action);
                }
            });
        }
    }
}
