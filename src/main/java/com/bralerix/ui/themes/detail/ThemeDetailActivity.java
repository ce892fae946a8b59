/*
 * Shows one theme's detail page in a half-transparent window and drives its setup, tryout and
 * download actions. The static helpers build launch intents that carry a source plus either a
 * Theme, an Item, or plain key and package string extras. initViews resolves those into a key and
 * package on ThemeDetailViewModel and starts loading. initData then wires LiveData observers,
 * click handlers, ads and a local broadcast receiver. Both buttons route through
 * handleDownloadAction, and download progress and status broadcasts for the matching URL feed back
 * into the view model, whose observers update the views.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdHandle;
import ads.AdManager;

import sm.AnalyticsHelper;

import app.AppContext;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.ThemeDetailBinding;

import download.ApplyResultListener;
import download.DownloadStatus;
import download.DownloadViewModel;
import download.LoadThemeTask;
import download.SetupResultCallback;
import download.ThemeDetailViewModel;

import text.Strings;

import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import tracking.EventData;

import g2.AppSettings;

import gf.ActivityChecker;

import themes.RefreshCallback;
import themes.ThemeRepository;

import tracker.ThemeDownloadTracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import analytics.Analytics;

import util.CoroutineUtils;
import util.ViewUtils;

import events.ClipboardEvent;

import mg.PromotionObserver;
import mg.ThemeInfoObserver;

import qc.DownloadStatusObserver;

import rb.DownloadFailedObserver;
import rb.DownloadSuccessObserver;

/**
 * Fills in the BindingActivity hooks createViewBinding, initViews and initData. The detailsType
 * value taken from the launch intent switches the whole page between the setup flow and the normal
 * theme flow.
 */
public final class ThemeDetailActivity extends BindingActivity<ThemeDetailBinding> {
    /**
     * Shared stateless helper, used by callers and by createThemeIntent to build launch intents.
     */
    public static final IntentBuilder intentBuilder = new IntentBuilder();
    public final ViewModelLazy<ThemeDetailViewModel> themeViewModelLazy;
    public final ViewModelLazy<DownloadViewModel> secondaryViewModelLazy;
    /**
     * Copied from the theme_details_type extra in initViews. The value 1 selects the setup flow
     * through isSetupFlow, and any other value, including the default 0, selects the normal flow.
     * Until initViews runs it stays 0, so isSetupFlow reports false.
     */
    public int detailsType;
    /**
     * Launches keyboard setup from handleDownloadAction; its result is delivered to
     * SetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Receives local download progress and status broadcasts. It is registered in initData and
     * unregistered in onDestroy.
     */
    public final BroadcastReceiver downloadReceiver;

    public static final class IntentBuilder {
        /**
         * Adds the item, category, position and preview hint on top of the base intent. The
         * position extra key is key_postion exactly as written, so any reader must use that same
         * string.
         */
        public final Intent createIntentWithItem(Context context, Item item, String source, String category, int position, String urlType) {
            Intent intent = createBaseIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", category);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", urlType);
            return intent;
        }

        /**
         * Every launch intent starts here, so each one carries key_source, which initViews stores
         * as the view model's source.
         */
        public final Intent createBaseIntent(Context context, String source) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * The Theme goes in as a Serializable extra. initViews reads it back with getSerializableExtra
     * and prefers it over key_item when both are present.
     */
    public static final Intent createThemeIntent(Context context, Theme theme, String source) {
        Intent intent = ThemeDetailActivity.intentBuilder.createBaseIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    public ThemeDetailActivity() {
        // The ViewModelStore and factory are supplied as lambdas, so they are only fetched on the
        // first getValue call, once the activity is attached.
        this.themeViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class),
                () -> this.getViewModelStore(), () -> this.getDefaultViewModelProviderFactory());
        this.secondaryViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
                () -> this.getViewModelStore(), () -> this.getDefaultViewModelProviderFactory());
        // The launcher is registered in the constructor because the Activity Result API requires
        // registration before the activity reaches the started state.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SetupResultCallback(this));
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                // Broadcasts can still arrive between teardown and the unregister call in
                // onDestroy. The destroyed flag inherited from the base class makes the receiver
                // return before it touches the view model.
                if (activity.destroyed) {
                    return;
                }
                ThemeDetailViewModel viewModel = activity.getThemeViewModel();
                if (intent != null) {
                    String action = intent.getAction();
                    // Only react to broadcasts about the theme shown on this page
                    if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                        if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                            // When the progress extra is absent, -1 is posted, so observers of
                            // downloadProgressLiveData can receive -1.
                            int progress = intent.getIntExtra("progress", -1);
                            viewModel.downloadProgressLiveData.setValue(progress);
                        } else if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                            int status = intent.getIntExtra("status", -1);
                            boolean showTip = intent.getBooleanExtra("show_tip", false);
                            // Status 1 refreshes the repository through its optional callback and
                            // posts a ClipboardEvent with code 46 on the default EventBus. Status
                            // 3 shows a tip only when show_tip is true. Every status, including
                            // unlisted ones and the -1 fallback, ends with updateDownloadStatus.
                            if (status == 1) {
                                // The callback is static state on the repository holder and may be
                                // unset, which is why it is null-checked.
                                RefreshCallback callback = ThemeRepository.Holder.INSTANCE.callback;
                                if (callback != null) {
                                    callback.refresh(null);
                                }
                                EventBus.getDefault().post(new ClipboardEvent(46, null));
                            } else if (status == 3 && showTip) {
                                viewModel.showTipLiveData.setValue(Boolean.TRUE);
                            }
                            viewModel.updateDownloadStatus();
                        }
                    }
                }
            }
        };
    }

    @Override
    public final String getLogTag() {
        return "ThemeDetailActivity";
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflated without a parent. The root must be a ConstraintLayout because it is cast to one
        // when the binding is built.
        View root = this.getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        // missingId is advanced before each lookup, so on failure it names the first view not
        // found. For example, if descTV is absent, the lookups for adContainer, closeIV and
        // contentLayout pass, missingId is set to descTV, and the exception message ends with
        // descTV's resource name.
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.closeIV);
            if (closeIV != null) {
                missingId = R.id.contentLayout;
                // contentLayout is only checked for presence; it is not passed into the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
                    missingId = R.id.descTV;
                    AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.descTV);
                    if (descTV != null) {
                        missingId = R.id.iconIV;
                        AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconIV);
                        if (iconIV != null) {
                            missingId = R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                missingId = R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loadingBar);
                                if (loadingBar != null) {
                                    missingId = R.id.nameTV;
                                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.nameTV);
                                    if (nameTV != null) {
                                        missingId = R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            missingId = R.id.promotionIV;
                                            AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.promotionIV);
                                            if (promotionIV != null) {
                                                missingId = R.id.tvAction;
                                                AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvAction);
                                                if (tvAction != null) {
                                                    missingId = R.id.tvDownload;
                                                    AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        missingId = R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) root, adContainer, closeIV,
                                                                    descTV, iconIV, ivDownloadComplete, loadingBar, nameTV, pbDownloadPercent,
                                                                    promotionIV, tvAction, tvDownload, tvDownloadPercent);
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
                }
            }
        }
        // Reached only when a lookup returns null. Throwing here stops the activity from running
        // with an incomplete binding.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean isSetupFlow() {
        return this.detailsType == 1;
    }

    /**
     * Lazy getters: the first call creates the view model, or fetches the existing one from this
     * activity's store.
     */
    public final DownloadViewModel getSecondaryViewModel() {
        return this.secondaryViewModelLazy.getValue();
    }

    public final ThemeDetailViewModel getThemeViewModel() {
        return this.themeViewModelLazy.getValue();
    }

    /**
     * Shared entry point for both click listeners. In the setup flow it either launches
     * SetupKeyboardActivity through resultLauncher, when ActivityChecker reports that setup is
     * needed, or opens the tryout keyboard and finishes. Otherwise it branches on the ordinal of
     * downloadTextStatus: ordinals 0 and 1 open the tryout, ordinals 2 and 5 take the download
     * path, and a null status or any other ordinal does nothing.
     */
    public static final void handleDownloadAction(ThemeDetailActivity activity) {
        if (activity.isSetupFlow()) {
            if (ActivityChecker.needsKeyboardSetup(activity)) {
                Bundle bundle = AppSettings.buildSetupBundle();
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                // The setup bundle travels under extra_bundle, and the result comes back to
                // SetupResultCallback.
                AnalyticsHelper.launch(activity.resultLauncher, intent);
            } else {
                activity.openTryoutAndFinish();
            }
        } else {
            DownloadStatus status = activity.getThemeViewModel().downloadTextStatus.getValue();
            if (status != null) {
                // Branching uses the enum ordinal, so reordering the DownloadStatus constants
                // changes which taps download and which open the tryout. For example, a status
                // with ordinal 5 takes the download path, while one with ordinal 3 or 4 returns at
                // once.
                int ordinal = status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2 && ordinal != 5) {
                            return;
                        }
                        if (activity.isSetupFlow()) {
                            activity.openTryoutAndFinish();
                            return;
                        }
                        ThemeDetailViewModel viewModel = activity.getThemeViewModel();
                        String downloadUrl = viewModel.downloadUrl;
                        // The download starts only when downloadUrl is non-null and neither it nor
                        // realPkg is rejected by Strings.isBlank. Otherwise the tap has no visible effect.
                        if (downloadUrl != null && !Strings.isBlank(downloadUrl) && !Strings.isBlank(viewModel.realPkg)) {
                            // downloadingLiveData is set before the service is started so
                            // observers react right away. The package is also recorded in
                            // ThemeDownloadTracker.
                            viewModel.downloadingLiveData.setValue(Boolean.TRUE);
                            ThemeDownloadTracker.getInstance().add(viewModel.realPkg);
                            Context context = AppContext.getInstance().getContext();
                            Theme theme = viewModel.themeInfoLiveData.getValue();
                            String name = theme != null ? theme.name : null;
                            // The service receives the application context, and an empty name when
                            // themeInfoLiveData has no value yet.
                            PackThemeDownloadService.startDownload(context, name == null ? "" : name, viewModel.downloadUrl, viewModel.realPkg);
                            Context appContext = App.getContext();
                            // The analytics event records the theme name and package, each falling
                            // back to an empty string, plus the page source, under
                            // theme_detail_page and download.
                            EventData.Builder params = AnalyticsHelper.createParams(appContext);
                            Theme currentTheme = viewModel.themeInfoLiveData.getValue();
                            String themeName = currentTheme != null ? currentTheme.name : null;
                            params.put("name", themeName == null ? "" : themeName);
                            String themePkg = currentTheme != null ? currentTheme.pkg_name : null;
                            params.put("key", themePkg != null ? themePkg : "");
                            params.put("source", viewModel.source);
                            Analytics.logEvent(appContext, "theme_detail_page", "download", params);
                        }
                        return;
                    }
                }
                // The first two statuses open the tryout keyboard
                activity.openTryout("dialog");
            }
        }
    }

    @Override
    public final void initViews() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // Read before any isSetupFlow call so that every later step sees the correct flow.
            this.detailsType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel viewModel = this.getThemeViewModel();
            boolean isSetup = this.isSetupFlow();
            // Key and package are resolved in this order: a Theme extra first, then an Item, then
            // the plain key and package_name string extras. Null fields become empty strings, so
            // realPkg is never null after this block.
            Item item = intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String sourceStr = intent.getStringExtra("key_source");
            viewModel.source = sourceStr != null ? sourceStr : "";
            String keyShow;
            String realPkg = "";
            if (theme != null) {
                keyShow = theme.key;
                if (keyShow == null) {
                    keyShow = "";
                }
                if (theme.pkg_name != null) {
                    realPkg = theme.pkg_name;
                }
            } else if (item != null) {
                keyShow = item.key;
                if (keyShow == null) {
                    keyShow = "";
                }
                if (item.pkgName != null) {
                    realPkg = item.pkgName;
                }
            } else {
                keyShow = intent.getStringExtra("key");
                if (keyShow == null) {
                    keyShow = "";
                }
                String packageName = intent.getStringExtra("package_name");
                if (packageName != null) {
                    realPkg = packageName;
                }
            }
            viewModel.realPkg = realPkg;
            // key_for_vip defaults to false when the extra is absent.
            viewModel.keyboardVipSource = intent.getBooleanExtra("key_for_vip", false);
            // The setup flow ignores the resolved key entirely. Otherwise a key rejected by Strings.isBlank
            // marks the theme as not existing instead of loading it.
            if (isSetup) {
                viewModel.fetchSetupTheme(null);
            } else if (Strings.isBlank(keyShow)) {
                viewModel.notExistLiveData.setValue(Boolean.TRUE);
            } else {
                // Loading runs in the view model's coroutine scope, so it is cancelled when the
                // view model is cleared, not when this activity instance goes away.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel),
                        new LoadThemeTask(viewModel, keyShow, item, null));
            }
        }
        // The check uses the view model's source, which keeps its previous value if the intent was
        // null. A splash ad is shown only outside the setup flow, only when the page was not
        // opened from a push, and only if an ad is already loaded.
        boolean fromPush = Objects.equals(this.getThemeViewModel().source, "push");
        if (!this.isSetupFlow() && !fromPush) {
            AdHandle adHandle = AdManager.INSTANCE.getLoadedAd("splash");
            if (adHandle != null) {
                adHandle.show(this);
            }
        }
        // Resets the progress bar and label to 0% and hides the label.
        this.getBinding().pbDownloadPercent.setProgress(0);
        this.getBinding().tvDownloadPercent.setText("0%");
        ViewUtils.hide(this.getBinding().tvDownloadPercent);
    }

    @Override
    public final void initData() {
        // Only these two actions reach downloadReceiver. It is registered on the application
        // context's LocalBroadcastManager, and onDestroy must unregister it from that same
        // instance.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(this.downloadReceiver, intentFilter);
        // Fragment results under request_code_download go to ApplyResultListener while this
        // activity is at least started.
        this.getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new ApplyResultListener(this));
        AdManager adManager = AdManager.INSTANCE;
        // Shows a native banner in adContainer, then preloads another one for later.
        adManager.show(this.getBinding().adContainer, "native_banner", null, this);
        adManager.preload(this, "native_banner", null);
        // Each observer is bound to this activity's lifecycle, so it stops receiving updates when
        // the activity is destroyed.
        this.getThemeViewModel().urlObserver.observe(this, new PromotionObserver(this, 5));
        this.getThemeViewModel().themeInfoLiveData.observe(this, new ThemeInfoObserver(this, 6));
        this.getThemeViewModel().errorLiveData.observe(this, ui.observer.DataErrorObserver.INSTANCE);
        this.getThemeViewModel().downloadTextStatus.observe(this, new DownloadStatusObserver(this, 5));
        this.getThemeViewModel().progressLiveData.observe(this, new ui.observer.LiveDataObserver(this, 7));
        this.getThemeViewModel().exportErrorLiveData.observe(this, new DownloadFailedObserver(this, 9));
        this.getThemeViewModel().justThisOneSuccessLiveData.observe(this, new DownloadSuccessObserver(this, 9));
        this.getBinding().closeIV.setOnClickListener(new CloseClickListener(this, 10));
        // Both buttons run the same handleDownloadAction, each through a FunctionClickListener
        // wrapper.
        this.getBinding().tvAction.setOnClickListener(new clicks.FunctionClickListener(new ActionClickListener()));
        this.getBinding().tvDownload.setOnClickListener(new clicks.FunctionClickListener(new DownloadClickListener()));
        // In the setup flow, the theme content is replaced with a fixed app icon, keyboard
        // preview, app name and setup text. The download button is shown with its active drawable,
        // and the action button and progress views are hidden.
        if (this.isSetupFlow()) {
            this.getBinding().iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            this.getBinding().promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            this.getBinding().nameTV.setText(this.getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView descTV = this.getBinding().descTV;
            descTV.setText(this.getString(R.string.kb_setup_title_theme_name, this.getString(R.string.ime_name)));
            descTV.setVisibility(View.VISIBLE);
            this.getBinding().tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            this.getBinding().tvDownload.setVisibility(View.VISIBLE);
            ViewUtils.hide(this.getBinding().tvAction);
            this.hideDownloadProgress();
        }
    }

    /**
     * Hides both the percentage progress bar and its text label.
     */
    public final void hideDownloadProgress() {
        ViewUtils.hide(this.getBinding().pbDownloadPercent);
        ViewUtils.hide(this.getBinding().tvDownloadPercent);
    }

    /**
     * Opens the tryout keyboard for this theme's package with tryout type 3 and the page source,
     * logs the click with the given source, then finishes this page. realPkg is an empty string
     * when no package was resolved.
     */
    public final void openTryout(String source) {
        String realPkg = this.getThemeViewModel().realPkg;
        String pageSource = this.getThemeViewModel().source;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", realPkg);
        intent.putExtra("key_source", pageSource);
        this.startActivity(intent);
        this.getThemeViewModel().clickTryout(this.getApplicationContext(), source, this.isSetupFlow());
        this.finish();
    }

    /**
     * Unlike openTryout, this passes the app's own package name, tryout type 1 and source
     * keyboard, and logs the click with source dialog. The setup flow uses it both for its button
     * and for back presses.
     */
    public final void openTryoutAndFinish() {
        String pkgName = this.getPackageName();
        if (pkgName == null) {
            pkgName = "";
        }
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", pkgName);
        this.startActivity(intent);
        this.getThemeViewModel().clickTryout(this.getApplicationContext(), "dialog", this.isSetupFlow());
        this.finish();
    }

    @Override
    public final void onBackPressed() {
        // In the setup flow, back leaves through the tryout keyboard instead of simply closing the
        // page.
        if (this.isSetupFlow()) {
            this.openTryoutAndFinish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_50);
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores the status bar color set on
        // the next line.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        // Portrait is requested only below API 26; on API 26 and later no orientation is requested
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Only the 50% window background drawable set above shows through.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preloads a native ad each time the page resumes.
        AdManager.INSTANCE.preload(this, "native", null);
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy, on the same application-context manager used in
        // initData, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    /**
     * A Kotlin Function1 of arity 1. It ignores the clicked view argument and routes the tap to
     * handleDownloadAction.
     */
    public final class ActionClickListener extends kotlin.jvm.internal.Lambda implements Function1 {
        public ActionClickListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object view) {
            handleDownloadAction(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * Behaves the same as ActionClickListener, but is a separate class attached to the download
     * button.
     */
    public final class DownloadClickListener extends kotlin.jvm.internal.Lambda implements Function1 {
        public DownloadClickListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object view) {
            handleDownloadAction(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }
    }
}
