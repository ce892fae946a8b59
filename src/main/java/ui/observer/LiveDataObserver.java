/*
 * One Observer class serves several screens, and an integer type code fixed at construction picks
 * the branch that onChanged runs. Each branch casts the stored target to the screen class it
 * expects and casts the emitted value to the type that branch reads. Code 0 drives a sound
 * progress display, 1 a theme save status, 2 a rewarded-ad request on the wallpaper detail screen,
 * 3 the category load state on the keyboard home, and 4 a theme name that opens the try screen.
 * Any other code drives the theme detail loading bar. A target or value that does not match the
 * code throws ClassCastException on the first emission.
 */
package ui.observer;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import ads.AdHandle;
import ads.AdManager;

import analytics.Analytics;

import app.home.KeyboardHomeFragment;

import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.themecreator.TorraZoSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.KeyboardHomeBinding;

import java.util.Objects;

import state.LoadState;

import text.Strings;

import fh.ThemeSaveStatus;

import util.ViewUtils;

public final class LiveDataObserver implements Observer {

    /**
     * Picks the switch branch in onChanged. Codes 0 to 4 have their own branches, and every other
     * value falls through to the theme detail default.
     */
    public final int type;

    /**
     * Screen instance that the chosen branch casts to, so it must be of the class that the type
     * code expects.
     */
    public final Object target;

    public LiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                SoundContentActivity activity = (SoundContentActivity) target;
                Integer progress = (Integer) o;
                int value = progress;
                // Accepts 0 through 100 inclusive. For example, 42 sets the bar and the text
                // "42%", while -1 or 101 leave both untouched.
                if (value >= 0 && value < 101) {
                    activity.getBinding().setProgress(progress);
                    activity.getBinding().setProgressText(progress + "%");
                }
                // The completed view is revealed only at exactly 100, and this branch never hides
                // it again.
                if (progress.intValue() == 100) {
                    activity.getBinding().completedView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                TorraZoSaveActivity activity = (TorraZoSaveActivity) target;
                ThemeSaveStatus status = (ThemeSaveStatus) o;
                // Only APPLY shows the apply label. Every other status, including null, shows the
                // ad background and unlock label instead. The loading image is hidden in both
                // cases.
                if (status == ThemeSaveStatus.APPLY) {
                    activity.getBinding().tvTorraZoSaveApply.setVisibility(View.VISIBLE);
                    ViewUtils.hide(activity.getBinding().bgAdView);
                    ViewUtils.hide(activity.getBinding().tvAdUnlock);
                    ViewUtils.hide(activity.getBinding().loadingIV);
                } else {
                    ViewUtils.hide(activity.getBinding().tvTorraZoSaveApply);
                    ViewUtils.hide(activity.getBinding().loadingIV);
                    activity.getBinding().bgAdView.setVisibility(View.VISIBLE);
                    activity.getBinding().tvAdUnlock.setVisibility(View.VISIBLE);
                }
                break;
            }
            // The emitted value is never read here, so any emission counts as a reward click.
            case 2: {
                WallpaperDetailActivity activity = (WallpaperDetailActivity) target;
                AdManager adManager = AdManager.INSTANCE;
                AdHandle rewardAd = adManager.getAd("general_rewarded");
                // The ad is looked up again before show, so if the handle is gone at the second
                // lookup nothing is shown and the pending flag is not set either.
                if (rewardAd != null && rewardAd.isReady(null)) {
                    AdHandle readyAd = adManager.getAd("general_rewarded");
                    if (readyAd != null) {
                        readyAd.show(activity);
                    }
                } else {
                    // Not ready yet: remember the request and start loading the rewarded ad
                    activity.getDetailViewModel().pendingRewardAd = true;
                    adManager.loadAd(activity, "general_rewarded", null);
                    activity.getRewardViewModel().loading.setValue(Boolean.TRUE);
                }
                // Logged on every emission, whether the ad was shown or only requested.
                Analytics.logEvent(activity.getApplicationContext(), "wallpaper_detail_page", "reward_click",
                        activity.getReportExtras());
                break;
            }
            case 3: {
                KeyboardHomeFragment fragment = (KeyboardHomeFragment) target;
                LoadState state = (LoadState) o;
                ((KeyboardHomeBinding) fragment.binding).categoryStatusView.setErrorVisible(false);
                ((KeyboardHomeBinding) fragment.binding).categoryStatusView.setLoadingVisible(false);
                // Both indicators were cleared just above, so at most the one matching the state
                // is shown. Any state other than LOADING or ERROR leaves both hidden.
                if (state == LoadState.LOADING) {
                    ((KeyboardHomeBinding) fragment.binding).categoryStatusView.setLoadingVisible(true);
                } else if (state == LoadState.ERROR) {
                    ((KeyboardHomeBinding) fragment.binding).categoryStatusView.setErrorVisible(true);
                }
                break;
            }
            case 4: {
                ThemeContentActivity activity = (ThemeContentActivity) target;
                String name = (String) o;
                // A null or blank name is ignored, and the screen stays open.
                if (name != null && !Strings.isBlank(name)) {
                    // The theme is marked locked only when this screen was opened with a category
                    // name equal to the for-you title. A missing extra compares as null and gives
                    // false.
                    boolean locked = Objects.equals(activity.getIntent().getStringExtra("key_category_name"),
                            activity.getString(R.string.title_category_foryou));
                    Intent intent = new Intent(activity, KeyboardTryActivity.class);
                    intent.putExtra("type", "theme");
                    intent.putExtra("name", name);
                    intent.putExtra("key_locked", locked);
                    intent.putExtra("index", -1);
                    activity.startActivity(intent);
                    AdHandle applyAd = AdManager.INSTANCE.getAd("apply");
                    if (applyAd != null) {
                        applyAd.show(activity);
                    }
                    // Finishes right after starting the try screen and showing the apply ad, if
                    // that placement returned a handle.
                    activity.finish();
                }
                break;
            }
            default: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                Boolean loading = (Boolean) o;
                View loadingBar = activity.getBinding().loadingBar;
                // A null value throws on unboxing.
                loadingBar.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }

}
