/*
 * Detail screen for a Wallpaper passed as a Parcelable extra. It loads the picture with Glide,
 * fills a preview pager, and shows either the unlock button or the set-as button. Unlock clicks go
 * into unlockClick. The rewarded slot's listener shows a loaded ad only while pendingRewardAd is
 * set, and swaps the buttons once the reward is earned. Set-as adds a sheet fragment;
 * onSetAsSelected removes it and shows a toast.
 */
package com.bralerix.ui.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.BaseActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import of.AdListener;
import sm.AnalyticsHelper;
import tracking.EventData;
import ui.observer.LiveDataObserver;
import ui.wallpaper.PreviewPagerAdapter;
import ui.wallpaper.WallpaperSetAsFragment;

/**
 * A wallpaper with its chat previews; a locked one is unlocked by a rewarded ad, then set as
 * wallpaper through the set-as sheet.
 */
public final class WallpaperDetailActivity extends BaseActivity implements WallpaperSetAsFragment.SetAsListener {

    public static final class DetailViewModel extends ViewModel {
        /**
         * Read by the ad listener: a loaded ad is shown only while this is true, and it is cleared
         * when the reward arrives.
         */
        public boolean pendingRewardAd;

        public final MutableLiveData<Boolean> unlockClick = new MutableLiveData<>();
    }

    public static final class RewardViewModel extends ViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    }

    public Wallpaper wallpaper;

    private final AdListener rewardListener = new AdListener() {
        @Override
        public void onAdLoaded(String oid) {
            // Without this check, any load of the shared slot would show the ad, even when the
            // user had not asked to unlock.
            if (getDetailViewModel().pendingRewardAd) {
                AdManager.INSTANCE.getAd(oid).show(WallpaperDetailActivity.this);
            }
        }

        @Override
        public void onRewardEarned(String oid) {
            getDetailViewModel().pendingRewardAd = false;
            // Hides the loading bar through the observer set in onCreate, then swaps the unlock
            // button for set-as.
            getRewardViewModel().loading.setValue(Boolean.FALSE);
            findViewById(R.id.unlockTV).setVisibility(View.GONE);
            findViewById(R.id.setAsTV).setVisibility(View.VISIBLE);
        }
    };

    public DetailViewModel getDetailViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call, and that
        // instance survives configuration changes.
        return new ViewModelProvider(this).get(DetailViewModel.class);
    }

    public RewardViewModel getRewardViewModel() {
        return new ViewModelProvider(this).get(RewardViewModel.class);
    }

    public EventData.Builder getReportExtras() {
        return AnalyticsHelper.createParams(this).put("name", wallpaper.name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        // Every later step reads wallpaper, so the extra must be present.
        wallpaper = getIntent().getParcelableExtra("wallpaper");
        Glide.with(this).load(wallpaper.getContent().getImageUrl()).into((ImageView) findViewById(R.id.wallpaperIV));
        ((ViewPager) findViewById(R.id.previewPager)).setAdapter(new PreviewPagerAdapter());
        findViewById(R.id.unlockTV).setVisibility(wallpaper.locked ? View.VISIBLE : View.GONE);
        findViewById(R.id.setAsTV).setVisibility(wallpaper.locked ? View.GONE : View.VISIBLE);
        getDetailViewModel().unlockClick.observe(this, new LiveDataObserver(this, 2));
        getRewardViewModel().loading.observe(this, loading -> findViewById(R.id.loadingBar).setVisibility(loading ? View.VISIBLE : View.GONE));
        findViewById(R.id.unlockTV).setOnClickListener(v -> getDetailViewModel().unlockClick.setValue(Boolean.TRUE));
        findViewById(R.id.setAsTV).setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putParcelable("wallpaper", wallpaper);
            WallpaperSetAsFragment sheet = new WallpaperSetAsFragment();
            sheet.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.setAsContainer, sheet, "set_as").commit();
        });
        // The listener is registered on the shared general_rewarded slot; onDestroy removes it, so
        // the slot keeps no reference to a finished activity.
        AdManager.INSTANCE.getAd("general_rewarded").setListener(rewardListener);
    }

    @Override
    protected void onDestroy() {
        AdManager.INSTANCE.getAd("general_rewarded").removeListener(rewardListener);
        super.onDestroy();
    }

    @Override
    public void onSetAsSelected(Integer action) {
        // Finds the sheet by the set_as tag it was added with.
        getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("set_as")).commit();
        Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
    }
}
