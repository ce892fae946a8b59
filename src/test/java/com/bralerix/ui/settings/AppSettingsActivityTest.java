/*
 * Robolectric test that taps each of the seven settings rows and checks what it starts. Personal
 * dictionary needs keyboard setup first, and the language row needs a current language or a
 * running LatinIME service. The help row's intent is then used to start WebViewActivity, to check
 * its title and the URL it loads. Tapping the toolbar's back control finishes the screen.
 */
package com.bralerix.ui.settings;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import gf.ActivityCheckerTest;
import qf.ActivityAppSettingsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    /**
     * Set by the test before tap() is called, because tap() reads this activity's list and shadow.
     */
    private AppSettingsActivity activity;

    /**
     * Clicks the row at this position and returns the next intent started normally. It returns
     * null if the click started nothing, and intents started for a result are not included.
     */
    private Intent tap(int row) {
        RecyclerView list = ((ActivityAppSettingsBinding) activity.getBinding()).recyclerList1;
        list.getLayoutManager().findViewByPosition(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenWhatTheirTypeSays() {
        activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        RecyclerView list = ((ActivityAppSettingsBinding) activity.getBinding()).recyclerList1;
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Personal dictionary", ((TextView) list.getLayoutManager().findViewByPosition(0)).getText().toString());
        tap(0);
        // The keyboard is not set up yet, so the dictionary row starts setup for a result, with
        // source "settings" in extra_bundle.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("settings", setup.getBundleExtra("extra_bundle").getString("source"));
        ActivityCheckerTest.setUpKeyboard(true);
        // Once set up, the same row opens the system user dictionary settings.
        assertEquals("android.settings.USER_DICTIONARY_SETTINGS", tap(0).getAction());
        h0.LanguageManager.instance.currentLanguage = null;
        // With the current language cleared and no LatinIME service created, the language row
        // starts nothing.
        assertNull(tap(1));
        Robolectric.setupService(LatinIME.class);
        // Once the LatinIME service exists, the language row opens the language chooser.
        assertEquals(LanguageChooserActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(2).getComponent().getClassName());
        // The contact row opens a mail intent to the address in the email string resource.
        assertEquals("mailto:" + activity.getString(R.string.email), tap(3).getDataString());
        Intent help = tap(4);
        // The help row passes a URL that ends in the faq type.
        assertTrue(help.getStringExtra("url").endsWith("&type=faq"));
        assertEquals(AboutActivity.class.getName(), tap(5).getComponent().getClassName());
        Intent share = tap(6);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share row wraps the share text in a chooser. The text ends with the app's own store
        // page.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("try it: https://play.google.com/store/apps/details?id=com.ikeyboard.theme.grim.reaper.skull.love"));
        // Starting WebViewActivity with the help row's intent checks that it shows the Help title
        // and loads the passed URL.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        assertEquals("Help", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(help.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        ((ActivityAppSettingsBinding) activity.getBinding()).toolBar.getChildAt(1).performClick();
        // The click on the toolbar's second child just above, its back control, finishes the
        // settings screen.
        assertTrue(activity.isFinishing());
    }
}
