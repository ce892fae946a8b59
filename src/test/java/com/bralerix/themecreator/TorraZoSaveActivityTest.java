/*
 * Robolectric tests for the screen that saves and applies a DIY CustomTheme handed in as the
 * custom_theme extra. Unlocking saves the theme and swaps the unlock controls for apply. Apply may
 * first start keyboard setup for a result, then makes the saved theme current and finishes. The
 * tests also check that a recreate keeps the saved state, that the unlock controls follow the
 * rewarded ad's loaded flag, and that closing finishes without saving.
 */
package com.bralerix.themecreator;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.model.CustomTheme;

import ads.AdManager;
import af.ThemeManager;
import databinding.DiyThemeSaveBinding;
import gf.ActivityCheckerTest;
import h0.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TorraZoSaveActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, with the theme passed as the
     * custom_theme extra.
     */
    private ActivityController<TorraZoSaveActivity> controller(CustomTheme theme) {
        return Robolectric.buildActivity(TorraZoSaveActivity.class,
                new Intent(context, TorraZoSaveActivity.class).putExtra("custom_theme", theme)).setup();
    }

    private TorraZoSaveActivity start(CustomTheme theme) {
        return controller(theme).get();
    }

    private static DiyThemeSaveBinding binding(TorraZoSaveActivity activity) {
        return activity.getBinding();
    }

    /**
     * Checks for an Analytics log line that begins with the event name.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith(event));
    }

    @Test
    public void unlockRewardSavesAndApplyMakesItCurrent() {
        CustomTheme theme = new CustomTheme();
        theme.sound = "click";
        TorraZoSaveActivity activity = start(theme);
        // Before unlocking, only the unlock control shows and apply is hidden.
        assertEquals(View.VISIBLE, binding(activity).tvAdUnlock.getVisibility());
        assertEquals(View.GONE, binding(activity).tvTorraZoSaveApply.getVisibility());
        // Unlocking saves the theme, swaps unlock for apply, sets the global sound effect to the
        // theme's sound and logs the save.
        binding(activity).tvAdUnlock.performClick();
        assertTrue(theme.isSaved);
        assertEquals(View.VISIBLE, binding(activity).tvTorraZoSaveApply.getVisibility());
        assertEquals(View.GONE, binding(activity).tvAdUnlock.getVisibility());
        assertEquals("click", AudioPlayer.getInstance().soundEffect.name);
        assertTrue(logged("theme_customized_save success"));
        ThemeManager.instance.refreshThemeList();
        // After a reload the saved theme is the only local theme.
        assertEquals(1, ThemeManager.instance.getLocalThemes().size());
        // With the keyboard reported as set up, apply makes the theme current at once, shows the
        // applied toast and finishes.
        ActivityCheckerTest.setUpKeyboard(true);
        binding(activity).tvTorraZoSaveApply.performClick();
        assertEquals(ThemeManager.instance.getLocalThemes().get(0).packageName, ThemeManager.instance.currentTheme.packageName);
        assertTrue(logged("diy_finish_page apply_click"));
        assertEquals("Your theme is applied", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRotationAfterTheSaveShowsOnlyApply() {
        ActivityController<TorraZoSaveActivity> controller = controller(new CustomTheme());
        binding(controller.get()).tvAdUnlock.performClick();
        // recreate() builds a new activity from saved state. The saved theme must still show only
        // apply, with the ad backdrop, unlock control and spinner all hidden.
        TorraZoSaveActivity rotated = controller.recreate().get();
        assertEquals(View.VISIBLE, binding(rotated).tvTorraZoSaveApply.getVisibility());
        assertEquals(View.GONE, binding(rotated).bgAdView.getVisibility());
        assertEquals(View.GONE, binding(rotated).tvAdUnlock.getVisibility());
        assertEquals(View.GONE, binding(rotated).loadingIV.getVisibility());
    }

    @Test
    public void applyWhileSetupNeededSetsUpThenApplies() {
        TorraZoSaveActivity activity = start(new CustomTheme());
        // Tapping the ad backdrop first lets the apply tap that follows go ahead.
        binding(activity).bgAdView.performClick();
        binding(activity).tvTorraZoSaveApply.performClick();
        // The keyboard is not yet set up, so apply starts setup for a result.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        ActivityCheckerTest.setUpKeyboard(true);
        shadowOf(activity).receiveResult(setup, 0, null);
        // Once setup is done and its result arrives, apply finishes its work, and the current
        // theme's package carries the custom_ prefix.
        assertTrue(ThemeManager.instance.currentTheme.packageName.startsWith("custom_"));
    }

    @Test
    public void unlockControlsFollowTheAdAndCloseCancels() {
        TorraZoSaveActivity activity = start(new CustomTheme());
        // With the rewarded ad marked as not loaded, a refresh shows the loading spinner in place
        // of the unlock control.
        AdManager.INSTANCE.getAd("general_rewarded").loaded = false;
        activity.refreshAdUnlockState();
        assertEquals(View.VISIBLE, binding(activity).loadingIV.getVisibility());
        assertEquals(View.GONE, binding(activity).tvAdUnlock.getVisibility());
        // A tap on the preview brings the unlock control back and hides the spinner.
        binding(activity).themePreviewLayout.performClick();
        assertEquals(View.VISIBLE, binding(activity).tvAdUnlock.getVisibility());
        assertEquals(View.GONE, binding(activity).loadingIV.getVisibility());
        // Closing without a save shows the not-saved toast and finishes.
        binding(activity).ivTorraZoSaveClose.performClick();
        assertEquals("Your theme was not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
