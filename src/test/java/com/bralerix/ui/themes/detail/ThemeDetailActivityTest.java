/*
 * Robolectric tests that drive the theme detail screen against the local catalogue server, which
 * is started before each test. They follow a pack download from the button, through the download
 * service and the progress dialog, into the tryout screen. They also cover the network error toast
 * shown once the server is stopped, a theme extra taking precedence over an item extra, a download
 * status broadcast with a tip, a blank key, and the setup-type screen that leads to keyboard setup
 * and then tryout. The tests share the ThemeManager singleton, the ThemeRepository holder callback
 * and the toast record.
 */
package com.bralerix.ui.themes.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import af.ThemeManager;
import databinding.ThemeDetailBinding;
import download.DownloadProgressBinding;
import download.DownloadProgressDialog;
import download.DownloadStatus;
import server.CatalogueServer;
import gf.ActivityCheckerTest;
import themes.ThemeRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.Start.until;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The server must be up before any activity starts, because the screen loads names from it and
     * the answers arrive through the main looper that until() drives.
     */
    @Before
    public void server() throws Exception {
        run.Start.server();
    }

    /**
     * setup() moves the activity through create, start and resume, so the binding is ready when
     * this returns.
     */
    private ThemeDetailActivity start(Intent intent) {
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    /**
     * getBinding() does not return the concrete type, so each test casts it here.
     */
    private static ThemeDetailBinding binding(ThemeDetailActivity activity) {
        return (ThemeDetailBinding) activity.getBinding();
    }

    @Test
    public void downloadSavesThePackAndTheDialogOpensTheTryout() {
        String pkg = "com.theme.grim.skull";
        ThemeDetailActivity activity = start(ThemeDetailActivity.intentBuilder.createIntentWithItem(context, new Item("t01", pkg, "Grim Skull"), "hot", "more_apps", 0, ""));
        // The name can appear only after the catalogue answer is delivered on the main looper, so
        // the test polls instead of asserting at once.
        until(() -> "Grim Skull".contentEquals(binding(activity).nameTV.getText()));
        assertEquals("Download", binding(activity).tvAction.getText().toString());
        boolean[] refreshed = {false};
        // Replaces the repository callback so the test can see that a finished download triggers a
        // refresh.
        ThemeRepository.Holder.INSTANCE.callback = data -> refreshed[0] = true;
        binding(activity).tvDownload.performClick();
        // Robolectric records the service start but does not run it, so the test fetches that
        // intent here and runs the service by hand below with start id 1.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PackThemeDownloadService.class.getName(), service.getComponent().getClassName());
        // The dialog is taken before the download runs so that its binding can be inspected after
        // completion.
        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download");
        assertEquals(View.VISIBLE, binding(activity).pbDownloadPercent.getVisibility());
        Robolectric.buildService(PackThemeDownloadService.class, service).create().startCommand(0, 1);
        // Completion is posted asynchronously, so the test waits for the tick icon before it
        // checks "100%", the saved pack, the refresh, the status and the toast.
        until(() -> binding(activity).ivDownloadComplete.getVisibility() == View.VISIBLE);
        assertEquals("100%", binding(activity).tvDownloadPercent.getText().toString());
        assertEquals("Grim Skull", ThemeManager.instance.findPackTheme(pkg).name);
        assertTrue(refreshed[0]);
        assertEquals(DownloadStatus.DOWNLOADED, activity.getThemeViewModel().downloadTextStatus.getValue());
        assertEquals("Theme downloaded", ShadowToast.getTextOfLatestToast());
        DownloadProgressBinding dialogView = (DownloadProgressBinding) dialog.binding;
        assertEquals(View.VISIBLE, dialogView.tvAction.getVisibility());
        // The dialog's action button should open the tryout screen for the same package and finish
        // the detail screen.
        dialogView.tvAction.performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(pkg, tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkErrorToastShowsOnlyWhenTheServerIsDown() {
        // This builds the intent from a bare key extra rather than an Item, so the name here can
        // only come from the catalogue.
        Intent intent = new Intent(context, ThemeDetailActivity.class).putExtra("key", "t01");
        ThemeDetailActivity up = start(intent);
        until(() -> "Grim Skull".contentEquals(binding(up).nameTV.getText()));
        // No toast is expected while the server answers.
        assertEquals(0, ShadowToast.shownToastCount());
        // With the server stopped, a second activity built from the same intent should surface the
        // connection error toast. The @Before method starts the server again for the next test.
        CatalogueServer.stop();
        start(intent);
        until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(context.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeExtraWinsBlankKeyIsMissingAndFailedDownloadTips() {
        Theme theme = new Theme();
        theme.key = "t02";
        // The Theme extra carries key t02 while the Item extra carries t01. The expected name
        // "Love Rose" shows that the theme extra wins.
        Intent intent = ThemeDetailActivity.createThemeIntent(context, theme, "push").putExtra("key_item", new Item("t01", "x", "x"));
        ThemeDetailActivity activity = start(intent);
        until(() -> "Love Rose".contentEquals(binding(activity).nameTV.getText()));
        String url = activity.getThemeViewModel().downloadUrl;
        // The broadcast carries the URL held by the view model, so the activity treats it as a
        // status change for its own download. With show_tip true, the test waits for the failure
        // toast.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
                .putExtra("url", url).putExtra("status", 3).putExtra("show_tip", true));
        until(() -> "Download failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // With a whitespace-only key, the download status stays NONE, and the close button still
        // finishes the screen.
        ThemeDetailActivity blank = start(new Intent(context, ThemeDetailActivity.class).putExtra("key", " "));
        assertEquals(DownloadStatus.NONE, blank.getThemeViewModel().downloadTextStatus.getValue());
        binding(blank).closeIV.performClick();
        assertTrue(blank.isFinishing());
    }

    @Test
    public void setupFlowShowsTheAppAndLeadsToSetupThenTryout() {
        // With type extra 1, the screen shows the app's own name and hides both the action text
        // and the progress bar.
        Intent intent = new Intent(context, ThemeDetailActivity.class).putExtra("theme_details_type", 1);
        ThemeDetailActivity activity = start(intent);
        assertEquals(context.getString(R.string.app_name), binding(activity).nameTV.getText().toString());
        assertEquals(View.GONE, binding(activity).tvAction.getVisibility());
        assertEquals(View.GONE, binding(activity).pbDownloadPercent.getVisibility());
        binding(activity).tvDownload.performClick();
        // Setup is started for a result, so the test reads the for-result queue rather than the
        // plain one.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        // The keyboard is enabled and selected before the result is delivered. The next start,
        // with this app's package, is expected even though the result code passed is 0.
        ActivityCheckerTest.setUpKeyboard(true);
        shadowOf(activity).receiveResult(setup, 0, null);
        assertEquals(context.getPackageName(), shadowOf(activity).getNextStartedActivity().getStringExtra("key_package_name"));
        // A fresh screen with the keyboard already set up is expected to go to tryout when Back is
        // pressed.
        ThemeDetailActivity again = start(intent);
        again.onBackPressed();
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
