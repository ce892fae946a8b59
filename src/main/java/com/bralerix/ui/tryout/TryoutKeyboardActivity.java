/*
 * Runs a screen where the user tries out a keyboard theme. initViews reads the tryout type,
 * package name, source and target from the launching Intent, which the nested IntentFactory
 * builds. It then fills the list, applies the theme when it is found, and either shows the typing
 * preview or leaves the activation controls visible. The fields set there are read again by
 * isPreviewMode, getSourceKey, getTitleText and the lifecycle callbacks, so the constructor gives
 * them defaults (type 1 and empty strings). Ads are loaded on resume and released in finish and
 * onDestroy. Analytics events are logged for the page and for the rate dialog.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import analytics.Analytics;
import af.ThemeInfo;
import af.ThemeManager;
import bf.ThemeBundle;
import cf.LocalTheme;
import cj.ActivityHelper;
import df.BuiltInThemeInfo;
import dj.DeviceInfo;
import dj.KeyboardEnableUtil;
import ef.ExtraThemeInfo;
import eg.KeyboardPreviewHelper;
import fe.ClickHandler;
import g2.AppSettings;
import ads.AdHandle;
import ads.AdManager;
import gf.ActivityChecker;
import n0.ResultHandler;
import qf.ThemeListBinding;
import rb.ClickDelegate;
import rb.ClickObserver;
import sm.AnalyticsHelper;
import tracking.EventData;
import vf.RatePrefs;
import xi.TryoutAdapter;
import xi.TryoutInitTask;
import xi.TryoutObserver;
import xi.TryoutViewModel;

import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import util.CoroutineUtils;
import util.ViewUtils;

import events.ClipboardEvent;

public final class TryoutKeyboardActivity extends BindingActivity<ThemeListBinding> {

    /**
     * Shared builder for every Intent that opens this screen; createIntent goes through it with an
     * empty source and no theme.
     */
    public static final IntentFactory factory = new IntentFactory();
    /**
     * Created in initData and null before that, which is why onDestroy checks it before
     * unregistering the layout listener.
     */
    public KeyboardPreviewHelper keyboardPreview;
    /**
     * Registered in the constructor because AndroidX only allows registerForActivityResult before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher<Intent> launcher;
    /**
     * Creates the view model on first access from this activity's store and default factory; reach
     * it through getViewModel.
     */
    public final ViewModelLazy<TryoutViewModel> viewModel;
    /**
     * Types 1 and 3 are preview mode, 4 is a local theme, 5 a theme bundle and 15 the default page
     * with no theme; it defaults to 1 when the extra is absent.
     */
    public int tryoutType;
    /**
     * Never null after construction: initViews stores an empty string for a missing extra.
     */
    public String packageName;
    public String source;
    public String target;
    public final TryoutAdapter adapter;
    /**
     * Posted on the edit text with a 200 ms delay by showPreview.
     */
    public final ShowKeyboardRunnable showKeyboardRunnable;
    /**
     * Removed from the "native4" ad handle in onDestroy.
     */
    public final TryoutAdListener adListener;
    /**
     * Added to keyboardPreview in initData; runs the rate-dialog counter each time the keyboard
     * shows.
     */
    public final KeyboardPreviewHelper.PreviewCallback previewCallback;

    /**
     * Finds each required child in a fixed order and updates missingId before each lookup, so the
     * first view that is absent makes the method throw with that view's name. Some views are only
     * checked for presence and are not passed to the binding.
     */
    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        // Tracks the id of the view being looked up so a missing one can be reported.
        int missingId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            missingId = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                missingId = R.id.bgIV;
                AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                if (bgIV != null) {
                    missingId = R.id.et_keyboard_try;
                    AppCompatEditText etKeyboardTry = (AppCompatEditText) ViewBindings.findChildViewById(view,
                            R.id.et_keyboard_try);
                    if (etKeyboardTry != null) {
                        missingId = R.id.flActivate;
                        FrameLayout flActivate = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flActivate);
                        if (flActivate != null) {
                            missingId = R.id.flPreview;
                            FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flPreview);
                            if (flPreview != null) {
                                missingId = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(view, R.id.inputView);
                                if (inputView != null) {
                                    missingId = R.id.ivEmojiAction;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.ivEmojiAction) != null) {
                                        missingId = R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            missingId = R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.keyboardBackgroundIV) != null) {
                                                missingId = R.id.keyboardParent;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        R.id.keyboardParent) != null) {
                                                    missingId = R.id.keyboardView;
                                                    if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                            R.id.keyboardView) != null) {
                                                        missingId = R.id.moreOptionIV;
                                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.moreOptionIV) != null) {
                                                            missingId = R.id.recyclerList;
                                                            RecyclerView recyclerList = (RecyclerView) ViewBindings
                                                                    .findChildViewById(view, R.id.recyclerList);
                                                            if (recyclerList != null) {
                                                                // The inflated root must itself be a
                                                                // ConstraintLayout; it is passed to the binding both
                                                                // as the root and as rootLayout.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                missingId = R.id.stickerIV;
                                                                if ((ImageView) ViewBindings.findChildViewById(view,
                                                                        R.id.stickerIV) != null) {
                                                                    missingId = R.id.stripeView;
                                                                    FrameLayout stripeView = (FrameLayout) ViewBindings
                                                                            .findChildViewById(view, R.id.stripeView);
                                                                    if (stripeView != null) {
                                                                        missingId = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = (TryToolBarLayout) ViewBindings
                                                                                .findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            missingId = R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = (AppCompatTextView) ViewBindings
                                                                                    .findChildViewById(view, R.id.tvActivate);
                                                                            if (tvActivate != null) {
                                                                                return new ThemeListBinding(rootLayout,
                                                                                        keyboardContainer, adContainer, bgIV,
                                                                                        etKeyboardTry, flActivate, flPreview,
                                                                                        inputView, recyclerList, rootLayout,
                                                                                        stripeView, toolBar, tvActivate);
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
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message names the exact
        // missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The list starts with a single title item; the capacity of 2 only presizes it.
        ArrayList<Multiple> list = new ArrayList<>(2);
        // Uses 24-hour time in the default time zone, so 2:05 PM is shown as "14:05".
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        list.add(new TryoutKeyboardTitle(0, currentTime));
        getViewModel().items.setValue(list);
        // The helper watches the root layout against the device keyboard height; onDestroy later
        // removes the helper as a global layout listener on this same root.
        this.keyboardPreview = new KeyboardPreviewHelper(
                getBinding().rootLayout, DeviceInfo.getKeyboardHeight(this));
        this.keyboardPreview.callbacks.add(this.previewCallback);
        // These three observers are bound to this activity's lifecycle, so they stop receiving
        // updates once it is destroyed.
        getViewModel().keyboardEvent.observe(this, new ClickDelegate(this, 10));
        getViewModel().previewEvent.observe(this, new ClickObserver(this, 8));
        getViewModel().initEvent.observe(this, TryoutObserver.INSTANCE);
        AdManager adManager = AdManager.INSTANCE;
        // The banner is attached to adContainer for the "max_banner" slot, and the same slot is
        // then loaded.
        adManager.showBanner(getBinding().adContainer, "max_banner", null, this);
        adManager.loadAd(this, "max_banner", null);
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no extra the type stays 1, so a bare Intent opens in preview mode.
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String stringExtra = intent.getStringExtra("key_package_name");
            // Null extras become empty strings so the later length(), equals and hashCode calls
            // cannot throw.
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.packageName = stringExtra;
            String stringExtra2 = intent.getStringExtra("key_source");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            this.source = stringExtra2;
            String stringExtra3 = intent.getStringExtra("key_target");
            if (stringExtra3 == null) {
                stringExtra3 = "";
            }
            this.target = stringExtra3;
        }
        // Only types 1 and 3 load the package into the preview container; onResume and onPause
        // apply the same test before resuming or pausing it.
        if (isPreviewMode()) {
            getBinding().keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerView = getBinding().recyclerList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        // Runs on the lifecycle scope, so the task is cancelled when the activity is destroyed.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), new TryoutInitTask(this, null));
        getBinding().toolBar.showTheme(this.packageName);
        // With a package name, nothing happens here while keyboard setup is still needed.
        // Otherwise an uninstalled package goes through updateThemeState, and an installed one
        // goes to showPreviewOrWait. An empty package name always goes to showPreviewOrWait.
        if (this.packageName.length() != 0) {
            // Both checks run up front, but isInstalled only matters when no keyboard setup is
            // needed.
            boolean needsSetup = ActivityChecker.needsKeyboardSetup(this);
            boolean isInstalled = ThemeManager.instance.isInstalled(this.packageName);
            if (!needsSetup) {
                if (!isInstalled) {
                    updateThemeState();
                } else {
                    showPreviewOrWait();
                }
            }
        } else {
            showPreviewOrWait();
        }
        // The soft input is hidden before finishing so the keyboard does not stay on screen over
        // the previous screen.
        getBinding().toolBar.setNavigationListener(() -> {
            KeyboardEnableUtil.hideSoftInput(TryoutKeyboardActivity.this);
            TryoutKeyboardActivity.this.finish();
            return Unit.INSTANCE;
        });
        getBinding().tvActivate.setOnClickListener(new ClickHandler(this, 8));
        EventData.Builder params;
        String category;
        String action;
        // Type 15 logs a check-out layout event with only the base params. Every other type logs
        // "show" with name, key, apply count and source; for example, source "diy" gives name
        // "diy" and key "diy".
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            params = AnalyticsHelper.createParams(context);
            category = "check_out_activity_layout";
            action = "check_out_activity_layout_kb_open";
        } else {
            Context context = App.getContext();
            params = AnalyticsHelper.createParams(context);
            params.put("name", getTitleText());
            params.put("key", getSourceKey());
            params.put("n", String.valueOf(AppSettings.getApplyCount(this)));
            params.put("source", this.source);
            category = "theme_apply_page";
            action = "show";
        }
        Analytics.logEvent(this, category, action, params);
    }

    /**
     * Looks the package up as an installed theme, then as a downloaded one, then as a local one,
     * then as a pack theme, and stops at the first hit. themeApplied becomes true only when a theme
     * was found and applied, and false otherwise.
     */
    public final void updateThemeState() {
        TryoutViewModel tryoutViewModel = getViewModel();
        String packageName = this.packageName;
        ThemeManager themeManager = ThemeManager.instance;
        ThemeInfo theme = themeManager.findInstalledTheme(packageName);
        if (theme == null) {
            theme = themeManager.findDownloadedTheme(packageName);
        }
        if (theme == null) {
            Iterator<LocalTheme> iterator = themeManager.getLocalThemes().iterator();
            // Stops at the first local theme whose package name equals the requested one;
            // Objects.equals also copes with a null package name on either side.
            while (theme == null && iterator.hasNext()) {
                LocalTheme localTheme = iterator.next();
                if (Objects.equals(localTheme.packageName, packageName)) {
                    theme = localTheme;
                }
            }
        }
        if (theme == null) {
            theme = ThemeManager.instance.findPackTheme(packageName);
        }
        MutableLiveData<Boolean> themeApplied;
        Boolean applied;
        if (theme == null) {
            themeApplied = tryoutViewModel.themeApplied;
            applied = Boolean.FALSE;
        } else {
            // The theme is applied before themeApplied changes, so observers that see true find it
            // already applied.
            ThemeManager.instance.applyTheme(theme);
            themeApplied = tryoutViewModel.themeApplied;
            applied = Boolean.TRUE;
        }
        // setValue must run on the main thread, which holds here because this is called from
        // initViews.
        themeApplied.setValue(applied);
    }

    /**
     * Releases the "apply" ad for this activity, if one is held, before the normal finish.
     */
    @Override
    public final void finish() {
        AdHandle adHandle = AdManager.INSTANCE.getAdHandle("apply");
        if (adHandle != null) {
            adHandle.release(this);
        }
        super.finish();
    }

    /**
     * Undoes the registrations made elsewhere: the ad listener on "native4" and the preview
     * helper's global layout listener. It also posts a ClipboardEvent on the default EventBus
     * before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        TryoutAdListener listener = this.adListener;
        AdHandle adHandle = AdManager.INSTANCE.getAdHandle("native4");
        if (adHandle != null) {
            adHandle.removeListener(listener);
        }
        KeyboardPreviewHelper keyboardPreviewHelper = this.keyboardPreview;
        if (keyboardPreviewHelper != null) {
            keyboardPreviewHelper.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardPreviewHelper);
        }
        EventBus.getDefault().post(new ClipboardEvent(23, null));
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Checked again after every resume, so returning from another screen can reveal the
        // preview once setup is no longer needed.
        if (!ActivityChecker.needsKeyboardSetup(this)
                && !KeyboardEnableUtil.isKeyboardEnabled(this, getBinding().etKeyboardTry)) {
            showPreview();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The "native4" and "apply" ads are requested on every resume; "apply" is released in
        // finish.
        AdManager.INSTANCE.loadAd(this, "native4", null);
        AdManager.INSTANCE.loadAd(this, "apply", null);
        if (isPreviewMode()) {
            getBinding().keyboardContainer.resume();
        }
    }

    /**
     * The defaults set here keep isPreviewMode, getSourceKey and getTitleText safe even if they
     * are read before initViews.
     */
    public TryoutKeyboardActivity() {
        this.launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 1));
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TryoutViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory);
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.adapter = new TryoutAdapter();
        this.showKeyboardRunnable = new ShowKeyboardRunnable(this, 6);
        this.adListener = new TryoutAdListener();
        this.previewCallback = new KeyboardPreviewHelper.PreviewCallback() {
            @Override
            public final void onKeyboardShown() {
                TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
                RatePrefs ratePrefs = new RatePrefs(activity);
                boolean shouldShowRate = ratePrefs.shouldShowRate();
                // The completed-setup count is stored in the rate prefs and defaults to 0.
                int count = ratePrefs.preferences.getInt("setup_keyboard_complete_count", 0);
                // Trace: a count of 0 becomes 1 with no dialog; a count of 1 becomes 2, which
                // shows the dialog, sets the RATE flag and logs it. Once the count is 2 the guard
                // fails and nothing more happens.
                if (count < 2 && shouldShowRate) {
                    int newCount = count + 1;
                    // The rate dialog is shown once, on the second completed setup.
                    if (newCount == 2) {
                        ratePrefs.showRateDialog(activity, null);
                        ratePrefs.preferences.edit()
                                .putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                        Analytics.logEvent(activity, "theme_rate_dialog", "rate_dialog_show");
                    }
                    ratePrefs.preferences.edit().putInt("setup_keyboard_complete_count", newCount).apply();
                }
            }

            @Override
            public final void onKeyboardHidden() {
                // Nothing to do when the keyboard is hidden.
            }
        };
    }

    /**
     * A null theme fails every instanceof test in createThemeIntent, so this returns a type-15
     * Intent with an empty package name.
     */
    public static final Intent createIntent(Context context) {
        return factory.createThemeIntent(context, "", null);
    }

    @Override
    public final String getLogTag() {
        return "TryoutKeyboardActivity";
    }

    /**
     * True only for types 1 and 3, which IntentFactory produces for built-in and extra themes.
     */
    public final boolean isPreviewMode() {
        int type = this.tryoutType;
        return type == 1 || type == 3;
    }

    /**
     * Each hash branch is confirmed with equals, so only the exact sources "keyboard" and "diy"
     * map to themselves and "more_keyboard" maps to target. Any other source, including the empty
     * default or a string that collides on hash, returns packageName.
     */
    public final String getSourceKey() {
        String str = this.source;
        int hashCode = str.hashCode();
        if (hashCode != -1240639087) {
            if (hashCode != 99476) {
                return (hashCode == 503739367 && str.equals("keyboard")) ? "keyboard" : this.packageName;
            }
            if (str.equals("diy")) {
                return "diy";
            }
            return this.packageName;
        } else if (str.equals("more_keyboard")) {
            return this.target;
        } else {
            return this.packageName;
        }
    }

    /**
     * Uses the same source matching as getSourceKey, but an unmatched source falls back to the
     * theme name on the toolbar instead of the package name.
     */
    public final String getTitleText() {
        String str = this.source;
        int hashCode = str.hashCode();
        if (hashCode != -1240639087) {
            if (hashCode != 99476) {
                if (hashCode == 503739367 && str.equals("keyboard")) {
                    return "keyboard";
                }
            } else if (str.equals("diy")) {
                return "diy";
            }
        } else if (str.equals("more_keyboard")) {
            return this.target;
        }
        return getBinding().toolBar.getThemeName();
    }

    /**
     * The first call creates the view model through ViewModelLazy; later calls return that same
     * instance, which survives configuration changes.
     */
    public final TryoutViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Hides the preview frame and the activate label, then posts the show-keyboard runnable
     * through the edit text so it runs on the UI thread 200 ms later.
     */
    public final void showPreview() {
        ViewUtils.hide(getBinding().flPreview);
        ViewUtils.hide(getBinding().tvActivate);
        getBinding().etKeyboardTry.postDelayed(this.showKeyboardRunnable, 200L);
    }

    /**
     * Shows the preview only when isKeyboardEnabled returns false for the try-out field; otherwise
     * the current views stay as they are.
     */
    public final void showPreviewOrWait() {
        if (!KeyboardEnableUtil.isKeyboardEnabled(this, getBinding().etKeyboardTry)) {
            showPreview();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isPreviewMode()) {
            getBinding().keyboardContainer.pause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The flag is true exactly between onStart and onStop, while this screen is visible.
        AppSettings.setTryoutVisible(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppSettings.setTryoutVisible(false);
    }

    @Override
    public final void onActivityReady() {
        super.onActivityReady();
        ActivityHelper.prepare(this);
    }

    /**
     * Maps a theme to a tryout type: LocalTheme gives 4, BuiltInThemeInfo 1, ExtraThemeInfo 3 and
     * ThemeBundle 5. Anything else, including null, gives 15 with an empty package name.
     */
    public static final class IntentFactory {
        public final Intent createThemeIntent(Context context, String source, ThemeInfo theme) {
            Intent intent;
            ThemeInfo themeInfo;
            if (theme instanceof LocalTheme) {
                intent = createBaseIntent(context, 4, source);
                themeInfo = theme;
            } else {
                if (theme instanceof BuiltInThemeInfo) {
                    String packageName = ((BuiltInThemeInfo) theme).packageName;
                    return createPackageIntent(context, packageName, source);
                }
                if (theme instanceof ExtraThemeInfo) {
                    String packageName = ((ExtraThemeInfo) theme).packageName;
                    return createPreviewIntent(context, packageName, source);
                }
                if (!(theme instanceof ThemeBundle)) {
                    Intent defaultIntent = new Intent(context, TryoutKeyboardActivity.class);
                    defaultIntent.putExtra("key_tryout_type", 15);
                    defaultIntent.putExtra("key_package_name", "");
                    intent = defaultIntent.putExtra("key_source", source);
                    return intent;
                }
                intent = createBaseIntent(context, 5, source);
                themeInfo = theme;
            }
            // Shared by the LocalTheme and ThemeBundle branches, which both take the package name
            // from the theme object itself.
            intent.putExtra("key_package_name", themeInfo.packageName);
            return intent;
        }

        /**
         * Type 1 is a preview type, so initViews will load this package into the keyboard
         * container.
         */
        public final Intent createPackageIntent(Context context, String packageName, String source) {
            Intent intent = createBaseIntent(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        /**
         * Sets only the type and source; callers add key_package_name themselves, and the activity
         * treats a missing one as empty.
         */
        public final Intent createBaseIntent(Context context, int type, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Builds the same extras as createPackageIntent but with type 3, which is also a preview
         * type.
         */
        public final Intent createPreviewIntent(Context context, String packageName, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
