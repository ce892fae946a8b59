/*
 * Presents options named for wallpaper, lock screen and both, and turns the tapped option into an
 * action code for applying a wallpaper image. setupViews shows a native ad and collects the option
 * views into previewViews. A click maps the option to a code and calls applyWallpaper, which hides
 * the options, shows the progress bar and obtains the image. The image comes from the URL via
 * Glide, from WallpaperLoader in the lifecycle scope, or from the bundled default. The Glide and
 * default paths end by running a BitmapTask with this fragment, the bitmap and the code on a
 * single-thread executor.
 */
package ui.wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import callbacks.ViewRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperSetAsBinding;

import base.BindingFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.request.target.CustomTarget;

import tasks.BitmapTask;

import com.bumptech.glide.request.transition.Transition;

import utils.ResourceUtils;

import util.CoroutineUtils;

public final class WallpaperSetAsFragment extends BindingFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    /**
     * Set only when the attaching context implements SetAsListener, and otherwise left null.
     */
    public SetAsListener listener;

    /**
     * Option views made visible in setupViews and made invisible in applyWallpaper. Each
     * setupViews call appends to the list without clearing it.
     */
    public final ArrayList<View> previewViews = new ArrayList<>();

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.wallpaper_set_as_fragment, container, false);
        // Holds the ID currently being checked and advances after each successful lookup, so the
        // exception names the first missing view.
        int adFrameId = R.id.adFrame;
        CardView adFrame = (CardView) ViewBindings.findChildViewById(inflate, R.id.adFrame);
        if(adFrame != null) {
            adFrameId = R.id.bottomSpace;
            Space bottomSpace = (Space) ViewBindings.findChildViewById(inflate, R.id.bottomSpace);
            if(bottomSpace != null) {
                // The progress bar ID comes from the ad SDK's R class rather than the app's.
                adFrameId = com.mbridge.msdk.reward.R.id.progressBar;
                FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(inflate,
                        com.mbridge.msdk.reward.R.id.progressBar);
                if(progressBar != null) {
                    adFrameId = R.id.setAsBothDivider;
                    View setAsBothDivider = ViewBindings.findChildViewById(inflate, R.id.setAsBothDivider);
                    if(setAsBothDivider != null) {
                        adFrameId = R.id.setAsBothTV;
                        TextView setAsBothTV = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsBothTV);
                        if(setAsBothTV != null) {
                            adFrameId = R.id.setAsLockscreenDivider;
                            View setAsLockscreenDivider = ViewBindings.findChildViewById(inflate,
                                    R.id.setAsLockscreenDivider);
                            if(setAsLockscreenDivider != null) {
                                adFrameId = R.id.setAsLockscreenTV;
                                TextView setAsLockscreenTV = (TextView) ViewBindings.findChildViewById(inflate,
                                        R.id.setAsLockscreenTV);
                                if(setAsLockscreenTV != null) {
                                    adFrameId = R.id.setAsWallpaperTV;
                                    TextView setAsWallpaperTV = (TextView) ViewBindings.findChildViewById(inflate,
                                            R.id.setAsWallpaperTV);
                                    if(setAsWallpaperTV != null) {
                                        adFrameId = R.id.topSpace;
                                        // topSpace and bottomSpace are only checked for presence
                                        // and are not passed into the binding.
                                        Space topSpace = (Space) ViewBindings.findChildViewById(inflate, R.id.topSpace);
                                        if(topSpace != null) {
                                            adFrameId = R.id.touchView;
                                            View touchView = ViewBindings.findChildViewById(inflate, R.id.touchView);
                                            if(touchView != null) {
                                                return new WallpaperSetAsBinding(
                                                        (RelativeLayout) inflate, adFrame, progressBar,
                                                        setAsBothDivider, setAsBothTV, setAsLockscreenDivider,
                                                        setAsLockscreenTV, setAsWallpaperTV, touchView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(adFrameId)));
    }

    @Override
    public final void setupViews() {
        CardView cardView = ((WallpaperSetAsBinding) binding).adFrame;
        FragmentActivity requireActivity = requireActivity();
        AdManager adManager = AdManager.INSTANCE;
        // Shows the native2 placement in the ad frame, then requests another load of the same
        // placement.
        adManager.showAd(cardView, "native2", null, requireActivity);
        adManager.loadAd(requireActivity, "native2", null);
        // Lock screen and "both" targets are only offered from API 24 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            previewViews.add(((WallpaperSetAsBinding) binding).setAsWallpaperTV);
            previewViews.add(((WallpaperSetAsBinding) binding).setAsLockscreenDivider);
            previewViews.add(((WallpaperSetAsBinding) binding).setAsLockscreenTV);
            previewViews.add(((WallpaperSetAsBinding) binding).setAsBothDivider);
            previewViews.add(((WallpaperSetAsBinding) binding).setAsBothTV);
        } else {
            previewViews.add(((WallpaperSetAsBinding) binding).setAsWallpaperTV);
        }
        // Makes every collected view visible. Below API 24 that is only setAsWallpaperTV.
        Iterator<View> it = previewViews.iterator();
        while (it.hasNext()) {
            it.next().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void bindListeners() {
        ((WallpaperSetAsBinding) binding).setAsWallpaperTV.setOnClickListener(this);
        ((WallpaperSetAsBinding) binding).setAsLockscreenTV.setOnClickListener(this);
        ((WallpaperSetAsBinding) binding).setAsBothTV.setOnClickListener(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SetAsListener) {
            listener = (SetAsListener) context;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posts a ViewRunnable built with code 9 to the view's queue, so it runs later on the main
        // thread rather than inside onViewCreated.
        view.post(new ViewRunnable(this, view, 9));
    }

    public final void loadImage(String url, final Integer action) {
        // Glide loads the URL as a Bitmap into an anonymous target whose only work happens once
        // the resource is ready.
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(url);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Drops the bitmap if the fragment is no longer added by the time the load
                // finishes, since the task is handed this fragment.
                if (WallpaperSetAsFragment.this.isAdded()) {
                    // A fresh single-thread executor runs each BitmapTask off the main thread.
                    // shutdown lets the submitted task finish and then frees the thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new BitmapTask(WallpaperSetAsFragment.this, resource, action, 1));
                    executor.shutdown();
                }
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Options are set INVISIBLE, which keeps their layout space. Nothing here makes them
     * visible again.
     */
    public final void applyWallpaper(Integer action) {
        Iterator<View> it = previewViews.iterator();
        while (it.hasNext()) {
            it.next().setVisibility(View.INVISIBLE);
        }
        ((WallpaperSetAsBinding) binding).progressBar.setVisibility(View.VISIBLE);
        // Takes the wallpaper from the "wallpaper" parcelable argument. With no arguments or no
        // such entry, the code falls back to the default image below.
        Bundle arguments = getArguments();
        Wallpaper wallpaper = arguments != null ? arguments.getParcelable("wallpaper") : null;
        if (wallpaper != null) {
            // A non-empty image URL goes through Glide. An empty one is handed to WallpaperLoader
            // in the lifecycle scope, which is cancelled when the fragment's lifecycle is
            // destroyed.
            if (wallpaper.getContent().getImageUrl().length() > 0) {
                loadImage(wallpaper.getContent().getImageUrl(), action);
                return;
            } else {
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this),
                        new WallpaperLoader(wallpaper, this, action, null));
                return;
            }
        }

        // No wallpaper passed in: fall back to the bundled default image
        Resources resources = getResources();
        // Decoded on the calling thread, unlike the Glide path. Only the BitmapTask runs on the
        // executor.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, ResourceUtils.getDefaultWallpaperRes(resources));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new BitmapTask(this, bitmap, action, 1));
        executor.shutdown();
    }

    /**
     * Maps the tapped option to an action code. From API 24 on, wallpaper gives 1 and lock screen
     * gives 2. Below API 24 both of those fall through to null, and both always gives null. A
     * click on any other view does nothing.
     */
    @Override
    public final void onClick(View v) {
        if (Objects.equals(v, ((WallpaperSetAsBinding) binding).setAsWallpaperTV)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                applyWallpaper(1);
                return;
            }
        } else if (!Objects.equals(v, ((WallpaperSetAsBinding) binding).setAsLockscreenTV)) {
            if (Objects.equals(v, ((WallpaperSetAsBinding) binding).setAsBothTV)) {
                applyWallpaper(null);
                return;
            }
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyWallpaper(2);
            return;
        }
        applyWallpaper(null);
    }

    /**
     * Callback contract for the host. onAttach picks it up when the context implements it.
     */
    public interface SetAsListener {
        void onSetAsSelected(Integer num);
    }

    public static final class Companion {}
}
