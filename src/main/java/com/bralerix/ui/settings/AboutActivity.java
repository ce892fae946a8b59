/*
 * Shows the About screen with the app name, a fixed version label, rows that open the store page
 * or the privacy page, and an optional row for developer options. Every row goes through the
 * single onClick, which tracks only rating and update taps as events. Ten version-row taps build a
 * block of app and device identifiers and copy it to the clipboard. The delayed task used for the
 * tap count is removed in onStop.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import cj.ActivityHelper;
import cj.RatingHelper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.event.app.AppEvents;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import dj.DeviceInfo;
import dj.PrefHelper;

import h0.ActivityTask;

import hc.AppConfig;

import util.DensityUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Parent layout that receives the optional developer options row in onCreate.
     */
    public LinearLayoutCompat container;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Version-row taps counted so far; onClick resets it to 0 once it reaches 9.
     */
    public int clickCount = 0;

    public final Handler handler = new Handler();

    /**
     * Posted 500 ms after each counted version tap; each new tap cancels the pending post and
     * schedules it again.
     */
    public final ActivityTask hideDeveloperTrigger = new ActivityTask(
            this,
            9
    );

    @Override
    public final String getPageTitle() {
        return null;
    }

    @Override
    public final View getRootView() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final void applyWindowInsets() {
        ActivityHelper.setupWindow(this);
    }

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(new SettingsClickListener(this, 5));

        container = findViewById(R.id.container);
        LinearLayout ratingButton = findViewById(R.id.about_rating_btn);
        LinearLayout updateButton = findViewById(R.id.about_update_btn);
        LinearLayout versionButton = findViewById(R.id.about_version_btn);
        TextView versionName = findViewById(R.id.version_num_tv);
        TextView appName = findViewById(R.id.version_text_tv);
        // Title is the app name and the version caption joined by a space through positional
        // format arguments.
        appName.setText(String.format("%1$s %2$s", getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        // Label takes the form name(code), with the code fixed at 0.
        versionName.setText(String.format("%1$s(%2$s)", "8.7.1_0621", String.valueOf(0)));
        ratingButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        versionButton.setOnClickListener(this);
        // All rows share this activity as their listener, so onClick tells them apart by view id.
        findViewById(R.id.ll_privacy).setOnClickListener(this);

        // The preference is read only at creation, so a change to it shows up the next time this
        // screen is created.
        if (PrefHelper.getBoolean("pref_developer_options", false)) {
            AppCompatTextView optionsView = new AppCompatTextView(this);
            optionsView.setText("Developer Options");
            LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            optionsView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The 56 dp minimum height and 16 dp padding are converted to pixels for the current
            // screen density.
            optionsView.setMinHeight(DensityUtils.dpToPx(this, 56f));
            int padding = DensityUtils.dpToPx(this, 16f);
            optionsView.setPadding(padding, padding, padding, padding);
            container.addView(optionsView, params);
            optionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Context applicationContext = view.getContext().getApplicationContext();
                    Intent intent = new Intent(applicationContext, DeveloperOptionsActivity.class);
                    // SINGLE_TOP reuses the developer options screen if it is already on top
                    // instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AboutActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    public final void onClick(View v) {
        // Stays null for the version and privacy rows, so only rating and update taps reach the
        // tracking call at the end.
        String itemStr = null;
        if (v.getId() == R.id.about_rating_btn) {
            itemStr = "mark_comment";
            RatingHelper.openStorePage(this);
        } else if (v.getId() == R.id.about_update_btn) {
            itemStr = "update";
            RatingHelper.openStorePage(this);
        } else if (v.getId() == R.id.about_version_btn) {
            // Example: from 0, taps one to nine raise the count to 9 and each reschedules the
            // task; the tenth tap finds 9, resets it and builds the block.
            if (clickCount == 9) {
                clickCount = 0;
                try {
                    // Any failure, such as getResult throwing because the token task has not
                    // finished, is caught below and printed, so nothing is copied.
                    String info = "PackageName = com.ikeyboard.theme.grim.reaper.skull.love\n"
                            + "DeviceUID = " + AppConfig.getDeviceUid() + "\n"
                            + "FCM Token = " + FirebaseMessaging.getInstance().getToken().getResult() + "\n"
                            + "Version = 8.7.1_0621\n"
                            + "VersionCode = 0\n"
                            + "Channel = " + AppConfig.channel + "\n"
                            + "Kola SDKVersion = 7.3.0.0\n"
                            + "Kola AppKey = " + AppConfig.appKey + "\n"
                            + DeviceInfo.getSummary() + "\n";

                    // The copy happens only when logging for this tag is enabled at error level;
                    // otherwise the built text is dropped.
                    if (Log.isLoggable("KikaTech", Log.ERROR)) {
                        ClipboardManager clipboardManager = (ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, info);
                        clipboardManager.setPrimaryClip(clipData);
                    }
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            } else {
                clickCount++;
                handler.removeCallbacks(hideDeveloperTrigger);
                handler.postDelayed(hideDeveloperTrigger, 500L);
            }
        } else if (v.getId() == R.id.ll_privacy) {
            try {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://privacy-site.example/privacy-policy-en.html"));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns before the tracking step, so privacy taps send no event.
            return;
        }
        if (itemStr != null) {
            AppEvents.track("about", itemStr, "item", null, null);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The item is still passed to the superclass after finishing starts, and its result is
            // returned.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppEvents.log(this, "about", "show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing the pending task keeps it from running while the activity is stopped.
        handler.removeCallbacks(hideDeveloperTrigger);
    }

}
