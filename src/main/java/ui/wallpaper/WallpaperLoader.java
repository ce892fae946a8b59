/*
 * A coroutine block that loads a wallpaper's thumbnail as a bitmap on its own worker thread. If
 * loading fails, it decodes the app's default wallpaper drawable instead. It then hands the bitmap
 * to BitmapTask to set the wallpaper for the chosen screens. invoke returns Unit at once, before
 * any of this finishes.
 */
package ui.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import tasks.BitmapTask;
import utils.ResourceUtils;

/** A wallpaper with no picture URL is set from its thumbnail, else from the default picture. */
public final class WallpaperLoader implements Function2<Object, Object, Object> {

    public final Wallpaper wallpaper;

    public final WallpaperSetAsFragment fragment;

    public final Integer action;

    /**
     * The continuation is accepted but not kept.
     */
    public WallpaperLoader(Wallpaper wallpaper, WallpaperSetAsFragment fragment, Integer action, Continuation<?> continuation) {
        this.wallpaper = wallpaper;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Read on the calling thread, where requireContext throws if the fragment is detached; the
        // application context outlives the fragment.
        Context context = fragment.requireContext().getApplicationContext();
        String thumb = wallpaper.getContent().thumbUrl;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            Bitmap bitmap;
            try {
                // Blocks until Glide finishes, which is why this runs on the worker thread; any
                // exception falls back to the default picture.
                bitmap = Glide.with(context).asBitmap().load(thumb).submit().get();
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getDefaultWallpaperRes(context.getResources()));
            }
            new BitmapTask(fragment, bitmap, action, 1).run();
        });
        // Accepts no further tasks, but the submitted one still runs, and the thread ends after
        // it.
        executor.shutdown();
        return Unit.INSTANCE;
    }
}
