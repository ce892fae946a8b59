/*
 * Builds the keyboard home screen: a collapsing header with a live keyboard preview and an apply
 * button, a background image, and a tab strip tied to a ViewPager2 of pages. inflateBinding
 * produces the KeyboardHomeBinding that setupViews and setupListeners later read by casting the
 * inherited binding field. setupViews wires the header, background, pager adapter and tab styling,
 * then attaches the tab mediator. setupListeners hooks up the apply and preview clicks, the retry
 * action and the LiveData observers, and starts the first keyboard load. The apply button and a
 * tap on the preview both go through applyOrPreview, which starts keyboard setup through
 * applyLauncher or opens the tryout screen.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tabs.TabConfig;
import tabs.TabStyler;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.settings.SettingsClickListener;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import adapters.HomePagerAdapter;
import analytics.Analytics;
import base.BindingFragment;
import gf.ActivityChecker;
import clicks.FunctionClickListener;
import g2.AppSettings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.Pair;
import databinding.KeyboardHomeBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import sm.AnalyticsHelper;
import imaging.ShareTargets;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import listeners.DiyActionClickListener;
import observers.FragmentDataObserver;
import ui.observer.LiveDataObserver;
import state.LoadState;

import util.CoroutineUtils;

public final class KeyboardHomeFragment extends BindingFragment {
    public static final Companion Companion = new Companion();
    /**
     * Registered once in the constructor and reused for every setup launch made from
     * applyOrPreview; its result goes to SetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> applyLauncher;
    /**
     * These three header values are read from resources in setupViews, so they stay 0 or null
     * until that runs.
     */
    @ColorInt
    public int expandedColor;
    @ColorInt
    public int neonBackgroundColor;
    public Drawable expandedBackground;
    public int selectedIndex;
    public HomePagerAdapter homePagerAdapter;
    /**
     * Lazy holder for the view model; nothing is created until the first getValue call made
     * through getViewModel.
     */
    public final Lazy viewModelDelegate;
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Built in the constructor and added in setupViews after the TabStyler, so on a tab change the
     * styler runs before this listener.
     */
    public final TabSelectListener tabClickListener;

    // Binds every required child view; a missing one fails with its resource name.
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // attachToRoot is false so the container, not this call, attaches the view; the root is
        // cast to CoordinatorLayout below, so the layout root must be one or a ClassCastException
        // follows.
        View view = inflater.inflate(R.layout.fragment_keyboard_home, group, false);
        // id always holds the last view looked up, so when the chain stops at a null the error
        // after it names that view; if appActionBar is missing, for example, id is still
        // R.id.appActionBar when the throw is reached.
        int id = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            id = R.id.appActionBar;
            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appActionBar);
            if (appActionBar != null) {
                id = R.id.app_more;
                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.app_more);
                if (appMore != null) {
                    id = R.id.applyV;
                    RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyV != null) {
                        id = R.id.bgIV;
                        AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                        if (bgIV != null) {
                            id = R.id.categoryStatusView;
                            StatusPageView categoryStatusView = (StatusPageView) ViewBindings.findChildViewById(view,
                                    R.id.categoryStatusView);
                            if (categoryStatusView != null) {
                                id = R.id.collapsingToolBar;
                                // collapsingToolBar, keyPopupTV, keyboardBackgroundIV,
                                // keyboardView, moreOptionIV, splash_install_view and stickerIV
                                // are only checked for presence; none of them is passed to the
                                // binding.
                                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view,
                                        R.id.collapsingToolBar) != null) {
                                    id = R.id.diyFloatAction;
                                    AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings
                                            .findChildViewById(view, R.id.diyFloatAction);
                                    if (diyFloatAction != null) {
                                        id = R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            id = R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.keyboardBackgroundIV) != null) {
                                                id = R.id.keyboardView;
                                                if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                        R.id.keyboardView) != null) {
                                                    id = R.id.moreOptionIV;
                                                    if ((ImageView) ViewBindings.findChildViewById(view,
                                                            R.id.moreOptionIV) != null) {
                                                        id = R.id.splash_install_view;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                                                R.id.splash_install_view) != null) {
                                                            id = R.id.stickerIV;
                                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                                    R.id.stickerIV) != null) {
                                                                id = R.id.stripeView;
                                                                FrameLayout stripeView = (FrameLayout) ViewBindings
                                                                        .findChildViewById(view, R.id.stripeView);
                                                                if (stripeView != null) {
                                                                    id = R.id.tabLayout;
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings
                                                                            .findChildViewById(view, R.id.tabLayout);
                                                                    if (tabLayout != null) {
                                                                        id = R.id.toolBar;
                                                                        FrameLayout toolBar = (FrameLayout) ViewBindings
                                                                                .findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            id = R.id.viewPager2;
                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings
                                                                                    .findChildViewById(view, R.id.viewPager2);
                                                                            if (viewPager2 != null) {
                                                                                return new KeyboardHomeBinding(
                                                                                        (CoordinatorLayout) view,
                                                                                        keyboardContainer, appActionBar,
                                                                                        appMore, applyV, bgIV,
                                                                                        categoryStatusView, diyFloatAction,
                                                                                        stripeView, tabLayout, toolBar,
                                                                                        viewPager2);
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
        // Reached only when some lookup returned null; the full resource name of the first missing
        // view goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((KeyboardHomeBinding) this.binding).appMore
                .setOnClickListener(new SettingsClickListener(this, 4));
        ((KeyboardHomeBinding) this.binding).diyFloatAction.setOnClickListener(new DiyActionClickListener(this, 7));
        // requireContext throws IllegalStateException if the fragment is not attached, so these
        // resource reads assume setupViews runs while attached.
        Context context = this.requireContext();
        this.expandedBackground = ContextCompat.getDrawable(context, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedColor = ContextCompat.getColor(context, R.color.bg_home_expanded_color);
        this.neonBackgroundColor = ContextCompat.getColor(context, R.color.neon_bg_color);
        ((KeyboardHomeBinding) this.binding).appActionBar
                .addOnOffsetChangedListener(new AppBarOffsetListener(this));
        FragmentActivity activity = this.requireActivity();
        AppCompatImageView bgImage = ((KeyboardHomeBinding) this.binding).bgIV;
        // Loads the home background image into bgIV with the activity as its context.
        ShareTargets.loadBackground(activity, bgImage);
        HomePageFactory pageFactory = HomePageFactory.INSTANCE;
        // The adapter builds its pages through the shared HomePageFactory instance and is kept in
        // a field.
        this.homePagerAdapter = new HomePagerAdapter(this, pageFactory);
        ViewPager2 viewPager = ((KeyboardHomeBinding) this.binding).viewPager2;
        viewPager.setAdapter(this.homePagerAdapter);
        TabLayout tabLayout = ((KeyboardHomeBinding) this.binding).tabLayout;
        ViewPager2 mediatorPager = ((KeyboardHomeBinding) this.binding).viewPager2;
        TabTitleStrategy tabConfiguration = new TabTitleStrategy(this);
        // Creating the mediator does not yet create any tabs; tabs appear only when attach() runs
        // at the end of this method.
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout, mediatorPager, tabConfiguration);
        TabLayout styledTabLayout = ((KeyboardHomeBinding) this.binding).tabLayout;
        Pair<Integer, Integer> colors = TabConfig.defaultColors();
        // The styler gets the tab layout and the colour pair from TabConfig.defaultColors, and is
        // then registered as a tab-selected listener.
        TabStyler tabStyler = new TabStyler(styledTabLayout, colors);
        ((KeyboardHomeBinding) this.binding).tabLayout.addOnTabSelectedListener(tabStyler);
        ((KeyboardHomeBinding) this.binding).tabLayout.addOnTabSelectedListener(tabClickListener);
        // attach() must come after the adapter is set on viewPager2, because TabLayoutMediator
        // throws IllegalStateException when the ViewPager2 has no adapter; it then fills the tabs
        // from the adapter's item count.
        this.tabLayoutMediator.attach();
    }

    @Override
    public final void setupListeners() {
        KeyboardPreviewView keyboardContainer = ((KeyboardHomeBinding) this.binding).KeyboardContainer;
        String packageName = this.requireContext().getPackageName();
        // Gives the preview this app's package name.
        keyboardContainer.set(packageName);
        View applyView = ((KeyboardHomeBinding) this.binding).applyV;

        // Arity 1 matches Function1; the argument FunctionClickListener passes in is ignored, and
        // apply=true marks the click as an apply in the analytics event.
        final class ApplyClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                KeyboardHomeFragment.applyOrPreview(KeyboardHomeFragment.this, true);
                return Unit.INSTANCE;
            }

            public ApplyClickAction() {
                super(1);
            }
        }

        ApplyClickAction applyClickAction = new ApplyClickAction();
        applyView.setOnClickListener(new FunctionClickListener(applyClickAction));
        View previewView = ((KeyboardHomeBinding) this.binding).KeyboardContainer;

        // Same path as the apply button, differing only by apply=false, which logs the event as
        // preview_click instead of apply_click.
        final class PreviewClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                KeyboardHomeFragment.applyOrPreview(KeyboardHomeFragment.this, false);
                return Unit.INSTANCE;
            }

            public PreviewClickAction() {
                super(1);
            }
        }

        PreviewClickAction previewClickAction = new PreviewClickAction();
        previewView.setOnClickListener(new FunctionClickListener(previewClickAction));

        // Retry runs the same LoadKeyboardTask as the first load, in the view model's scope, so
        // the work is tied to the view model rather than to this view.
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KeyboardHomeFragment fragment = KeyboardHomeFragment.this;
                KeyboardHomeViewModel viewModel = fragment.getViewModel();
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel),
                        new LoadKeyboardTask(viewModel, null));
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }

        ((KeyboardHomeBinding) this.binding).categoryStatusView.setRetryListener(new RetryAction());
        // These observe with the view lifecycle owner, so they are removed with the view they
        // update and a recreated view gets its own.
        this.getViewModel().status.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 3));
        // themeInfo goes to a FragmentDataObserver with the same view lifecycle owner as the
        // status observer.
        this.getViewModel().themeInfo.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 4));
        // Starts the first keyboard load; each call of setupListeners launches a new
        // LoadKeyboardTask in the view model scope.
        KeyboardHomeViewModel viewModel = this.getViewModel();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel),
                new LoadKeyboardTask(viewModel, null));
    }

    /**
     * Starts the preview when it becomes visible and stops it when it is hidden.
     */
    @Override
    public final void onPreviewVisibilityChanged(boolean visible) {
        if (visible) {
            ((KeyboardHomeBinding) this.binding).KeyboardContainer.startPreview();
        } else {
            ((KeyboardHomeBinding) this.binding).KeyboardContainer.stopPreview();
        }
    }

    public KeyboardHomeFragment() {
        // registerForActivityResult has to be called before the fragment is created, which is why
        // the launcher is set up here rather than when a button is clicked.
        applyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new SetupResultCallback(this));
        KeyboardHomeOwnerProducer ownerProducer = new KeyboardHomeOwnerProducer(this);
        // The view model class and a store producer built on KeyboardHomeOwnerProducer are handed
        // to createViewModelLazy, which returns the Lazy read by getViewModel.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(KeyboardHomeViewModel.class),
                new KeyboardHomeStoreProducer(ownerProducer), null);
        tabClickListener = new TabSelectListener(this, 4);
    }

    /**
     * The first call creates or fetches the view model through the lazy delegate; later calls
     * return the same instance.
     */
    public final KeyboardHomeViewModel getViewModel() {
        return (KeyboardHomeViewModel) viewModelDelegate.getValue();
    }

    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.factory;
        FragmentActivity activity = this.requireActivity();
        String packageName = this.requireContext().getPackageName();
        // A null package name is replaced with an empty string before it is passed to the intent
        // factory with the "keyboard" tag.
        this.startActivity(factory.createPackageIntent(activity, packageName == null ? "" : packageName, "keyboard"));
    }

    // Opens keyboard setup when it is still needed, otherwise the tryout screen, then logs the click.
    public static final void applyOrPreview(KeyboardHomeFragment fragment, boolean apply) {
        // When the check says setup is still needed, the result of the setup screen comes back
        // through applyLauncher rather than through startActivity.
        if (ActivityChecker.needsKeyboardSetup(fragment.requireActivity())) {
            Bundle extras = AppSettings.createSetupExtras();
            Intent intent = SetupKeyboardActivity.factory.createIntent(fragment.requireActivity(), extras);
            // The setup intent carries the extras from AppSettings.createSetupExtras and is
            // launched through applyLauncher by AnalyticsHelper.launch.
            AnalyticsHelper.launch(fragment.applyLauncher, intent);
        } else {
            fragment.openTryoutKeyboard();
        }
        // The event is logged on both branches, so every click is counted whether it led to setup
        // or to the tryout screen.
        String action = apply ? "apply_click" : "preview_click";
        // getContext may return null, while requireContext throws instead; the nullable one is
        // passed to logEvent and the required one is used to build the parameters.
        Context context = fragment.getContext();
        Context requiredContext = fragment.requireContext();
        Analytics.logEvent(context, "keyboard_page", action, AnalyticsHelper.createParams(requiredContext));
    }

    public static final class Companion {}

    // Maps LoadState ordinals to the branches of a when expression.
    public static final class WhenMappings {
        /**
         * Indexed by LoadState ordinal; the value is the branch number to run.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Any ordinal without an entry keeps 0 and matches no numbered branch; here ordinal 0
            // gives branch 1, ordinal 2 gives branch 2, and ordinal 1 stays 0. LoadState needs at
            // least three constants, or the store at index 2 throws while the class is being
            // initialised.
            int[] mapping = new int[LoadState.values().length];
            mapping[0] = 1;
            mapping[2] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
