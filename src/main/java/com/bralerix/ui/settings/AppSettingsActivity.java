/*
 * Shows the settings menu in a RecyclerView and turns each tapped item into an action chosen by
 * its integer type: user dictionary, language chooser, settings screen, feedback email, FAQ page,
 * About screen or a share chooser. observeData feeds the view model's data to an observer and sets
 * the adapter's click callback, while setupViews attaches the adapter and the toolbar listener.
 * The dictionary, language and settings actions first go through isSetupLaunched, which opens the
 * keyboard setup screen instead while setup is still needed. Each branch that gets past its checks
 * logs an app_menu event named for the item.
 */
package com.bralerix.ui.settings;

import af.ThemeManager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.event.app.AppEvents;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import di.MenuItemModel;
import di.MenuAdapter;
import di.SettingsViewModel;

import g2.AppSettings;

import gf.ActivityChecker;

import h0.LanguageManager;

import java.util.Locale;

import ui.observer.ItemObserver;

import kotlin.Unit;

import qf.ActivityAppSettingsBinding;

import rg.SettingsLoader;

import sm.AnalyticsHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import clicks.ButtonClickListener;

public final class AppSettingsActivity extends BindingActivity<ActivityAppSettingsBinding> {

    /**
     * Created on the first getValue call, using the store and factory providers bound to this
     * activity.
     */
    public final ViewModelLazy<SettingsViewModel> viewModel;

    public final MenuAdapter adapter;

    /**
     * Registered in the constructor, before the activity starts, as the result API requires; the
     * empty callback ignores what the setup screen returns.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Shared helper that other code uses to open this screen.
     */
    public static final Starter launcher = new Starter();

    public AppSettingsActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProvider);
        adapter = new MenuAdapter();
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> { });
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // i always holds the id being looked up, so the exception names the first missing view; a
        // missing list reports recycler_list1 without the toolbar being checked.
        int i = R.id.recycler_list1;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            i = R.id.tool_bar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
            if (toolbar != null) {
                return new ActivityAppSettingsBinding((LinearLayout) inflate, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void observeData() {
        // Menu data from the view model goes to an observer tied to this activity's lifecycle.
        this.viewModel.getValue().data.observe(this, new ItemObserver(this, 5));
        MenuAdapter adapter = this.adapter;
        // Click callback for adapter rows: the adapter passes the tapped MenuItemModel, and the
        // switch on its type picks the action, so unlisted types do nothing.
        final class MenuItemHandler extends Lambda implements Function1 {

            public MenuItemHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                boolean hasLanguage;
                MenuItemModel it = (MenuItemModel) obj;
                Intrinsics.checkNotNullParameter(it, "item");
                AppSettingsActivity activity = AppSettingsActivity.this;
                switch (it.type) {
                    case 1:
                        // When setup is still needed, isSetupLaunched has already opened the setup
                        // screen, so the dictionary is skipped and no event is logged.
                        if (!activity.isSetupLaunched()) {
                            Intent intent2 = new Intent();
                            intent2.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent2);
                            AppEvents.log(activity, "app_menu", "personal_dictionary", "item");
                            break;
                        }
                        break;
                    case 3:
                        if (!activity.isSetupLaunched()) {
                            // With no current language the branch falls through, opening nothing
                            // and logging nothing.
                            if (LanguageManager.instance.currentLanguage == null) {
                                hasLanguage = false;
                            } else {
                                hasLanguage = true;
                            }
                            if (hasLanguage) {
                                Intent intent = new Intent();
                                intent.setClass(activity, LanguageChooserActivity.class);
                                // NEW_TASK with CLEAR_TOP and RESET_TASK_IF_NEEDED brings the
                                // chooser to the top of its task and clears the activities above
                                // an existing copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                activity.startActivity(intent);
                                AppEvents.log(activity, "app_menu", "language", "item");
                                break;
                            }
                        }
                        break;
                    case 5:
                        if (!activity.isSetupLaunched()) {
                            // The event is logged whether the settings screen opens or the
                            // load-failed toast is shown.
                            if (SettingsLoader.isLoaded()) {
                                activity.startActivity(new Intent(activity, SettingsActivity.class));
                            } else {
                                activity.showToast(R.string.setting_load_failed);
                            }
                            AppEvents.log(activity, "app_menu", "settings", "item");
                            break;
                        }
                        break;
                    case 6:
                        String email = activity.getString(R.string.email);
                        String string = activity.getString(com.ikeyboard.theme.grim.reaper.skull.love.R.string.title_feedback);
                        try {
                            // SENDTO with a mailto address limits the handlers to mail apps; a
                            // failed start is swallowed and the event is still logged.
                            Uri parse = Uri.parse("mailto:" + email);
                            Intent intent3 = new Intent("android.intent.action.SENDTO");
                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent3.setData(parse);
                            intent3.putExtra("android.intent.extra.SUBJECT", string);
                            intent3.putExtra("android.intent.extra.TEXT", "");
                            activity.startActivity(intent3);
                        } catch (Exception ignored) {
                        }
                        AppEvents.log(activity, "app_menu", "feedback", "item");
                        break;
                    case 7:
                        // Language comes from the resource configuration, while country comes from
                        // the default Locale and falls back to US only if reading it throws; an
                        // English device set to the US gives lang=en&country=US.
                        Locale locale = activity.getResources().getConfiguration().locale;
                        StringBuilder sb = new StringBuilder("https://api.vendor.example/assets/getAssets?packageName=");
                        sb.append("com.neon.led.theme.keyboard");
                        sb.append("&lang=");
                        sb.append(locale.getLanguage());
                        sb.append("&country=");
                        String country = "US";
                        try {
                            country = Locale.getDefault().getCountry();
                        } catch (Exception ignored) {
                        }
                        sb.append(country);
                        sb.append("&version=");
                        // The version parameter is fixed at 0, and the phone parameter is the
                        // device manufacturer.
                        sb.append(0);
                        sb.append("&phone=");
                        sb.append(Build.MANUFACTURER);
                        sb.append("&type=faq");
                        String itemUrl = sb.toString();
                        String title = activity.getString(com.ikeyboard.theme.grim.reaper.skull.love.R.string.title_faq);
                        // The finished URL and a localized title are handed to the web view screen
                        // as extras.
                        Intent intent4 = new Intent(activity, WebViewActivity.class);
                        intent4.putExtra("title", title);
                        intent4.putExtra("url", itemUrl);
                        activity.startActivity(intent4);
                        AppEvents.log(activity, "app_menu", "help", "item");
                        break;
                    case 9:
                        activity.startActivity(new Intent(activity, AboutActivity.class));
                        AppEvents.log(activity, "app_menu", "about", "item");
                        break;
                    case 11:
                        try {
                            // Share text is the formatted share string followed directly by the
                            // store link, with no separator added here.
                            String content = activity.getString(com.ikeyboard.theme.grim.reaper.skull.love.R.string.about_share_content, activity.getString(com.kika.modulesystem.R.string.app_name)) + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.grim.reaper.skull.love";
                            Intent intent5 = new Intent("android.intent.action.SEND");
                            intent5.setType("text/plain");
                            intent5.putExtra("android.intent.extra.TEXT", content);
                            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The chooser asks the user to pick a target each time and is titled
                            // with the About string; failures are printed and the event is still
                            // logged.
                            activity.startActivity(Intent.createChooser(intent5, activity.getResources().getString(R.string.title_about)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppEvents.log(activity, "app_menu", "share", "item");
                        break;
                }
                // Every tap returns the same Unit.INSTANCE, whatever the type.
                return Unit.INSTANCE;
            }
        }
        // Replaces any earlier handler, so the adapter holds only the one set by the latest
        // observeData call.
        adapter.onItemClick = new MenuItemHandler();
    }

    @Override
    public final void setupViews() {
        // Binds the menu adapter to the list; the toolbar's navigation action uses a listener
        // bound to this activity.
        getBinding().recyclerList1.setAdapter(this.adapter);
        getBinding().toolBar.setNavigationOnClickListener(new ButtonClickListener(this, 3));
    }

    /**
     * Returns true after starting the setup screen when ActivityChecker reports that setup is
     * needed, so callers skip their own action, and returns false otherwise. The current theme's
     * name and package go into the setup bundle, each replaced by an empty string when there is no
     * theme or the field is null. The intent is started through settingsLauncher, so the result
     * comes back to this activity.
     */
    public final boolean isSetupLaunched() {
        if (ActivityChecker.needsKeyboardSetup(this)) {
            af.ThemeInfo currentTheme = ThemeManager.instance.currentTheme;
            String name = currentTheme != null ? currentTheme.name : null;
            String packageName = currentTheme != null ? currentTheme.packageName : null;
            Bundle bundle = AppSettings.buildSetupBundle("settings", name != null ? name : "", packageName != null ? packageName : "");
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            AnalyticsHelper.launch(this.settingsLauncher, intent);
            return true;
        }
        return false;
    }

    /**
     * Starts this activity from the given context, without extras.
     */
    public static final class Starter {
        public final void start(Context context) {
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }

}
