/*
 * Robolectric tests of the tryout keyboard screen. They check the key_tryout_type value that the
 * intent factory writes for each kind of theme, and the fallback to the app name for this app's
 * own package and for unknown packages. They also cover applying a saved pack, the activate, setup
 * and result flow that focuses the input field, and a rate dialog on the second keyboard show. The
 * tests share the ThemeManager singleton and the input method state set through
 * ActivityCheckerTest.setUpKeyboard.
 */
package com.bralerix.ui.tryout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import af.ThemeManager;
import af.ThemeManagerTest;
import gf.ActivityCheckerTest;
import qf.ThemeListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private TryoutKeyboardActivity start(Intent intent) {
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
    }

    private ThemeListBinding binding(TryoutKeyboardActivity activity) {
        return (ThemeListBinding) activity.getBinding();
    }

    @Test
    public void ownPackageShowsAppAndActivateOpensSetupWhoseResultBringsTheFieldUp() {
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.factory.createPackageIntent(context, context.getPackageName(), "keyboard"));
        assertEquals(context.getString(R.string.app_name), binding(activity).toolBar.getThemeName());
        // For this app's own package, the list is expected to hold exactly one entry.
        assertEquals(1, binding(activity).recyclerList.getAdapter().getItemCount());
        // Analytics events are written to the log under the tag "Analytics", which lets ShadowLog
        // confirm that the page-show event fired.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("theme_apply_page show")));
        binding(activity).tvActivate.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        ActivityCheckerTest.setUpKeyboard(true);
        // With the keyboard now enabled and selected, RESULT_OK hides the activate button and
        // marks the theme as applied.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(View.GONE, binding(activity).tvActivate.getVisibility());
        assertEquals(Boolean.TRUE, activity.getViewModel().themeApplied.getValue());
        // Focus is requested after a delay, so the main looper is advanced 300 ms before focus is
        // checked.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(binding(activity).etKeyboardTry.isFocused());
    }

    @Test
    public void intentTypesFollowTheThemeKind() throws Exception {
        TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.factory;
        ThemeManager store = ThemeManager.instance;
        // Saves a pack so that findPackTheme can return it for the factory call below.
        ThemeManagerTest.savePack("com.example.pack", "Pack");
        // Each theme kind maps to its own type: built-in own package 1, pack 5, custom 4, plain
        // createIntent 15 and preview 3. The default of 0 makes a missing extra fail the
        // assertion.
        assertEquals(1, factory.createThemeIntent(context, "s", store.findBuiltInTheme(context.getPackageName())).getIntExtra("key_tryout_type", 0));
        assertEquals(5, factory.createThemeIntent(context, "s", store.findPackTheme("com.example.pack")).getIntExtra("key_tryout_type", 0));
        Intent local = factory.createThemeIntent(context, "s", store.addCustomTheme(new com.bralerix.themecreator.model.CustomTheme()));
        assertEquals(4, local.getIntExtra("key_tryout_type", 0));
        assertEquals(15, TryoutKeyboardActivity.createIntent(context).getIntExtra("key_tryout_type", 0));
        assertEquals(3, factory.createPreviewIntent(context, "x", "s").getIntExtra("key_tryout_type", 0));
    }

    @Test
    public void unknownPackageFallsBackAndFoundPackIsApplied() throws Exception {
        // The keyboard is set up first, so applying depends only on whether the package resolves
        // to a theme.
        ActivityCheckerTest.setUpKeyboard(true);
        // No theme exists for this package, so the toolbar falls back to the app name and nothing
        // is applied.
        TryoutKeyboardActivity unknown = start(TryoutKeyboardActivity.factory.createPreviewIntent(context, "com.example.none", "s"));
        assertEquals(context.getString(R.string.app_name), binding(unknown).toolBar.getThemeName());
        assertEquals(Boolean.FALSE, unknown.getViewModel().themeApplied.getValue());
        ThemeManagerTest.savePack("com.example.pack", "Pack");
        // Once the pack is saved, the preview shows its name and applies it, which also makes it
        // ThemeManager's current theme.
        TryoutKeyboardActivity pack = start(TryoutKeyboardActivity.factory.createPreviewIntent(context, "com.example.pack", "s"));
        assertEquals("Pack", binding(pack).toolBar.getThemeName());
        assertEquals(Boolean.TRUE, pack.getViewModel().themeApplied.getValue());
        assertEquals("com.example.pack", ThemeManager.instance.currentTheme.packageName);
        pack.findViewById(R.id.ivBack).performClick();
        assertTrue(pack.isFinishing());
    }

    @Test
    public void rateDialogOnSecondKeyboardShow() {
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.createIntent(context));
        // The first keyboard show opens no dialog, the second opens an AlertDialog, and after a
        // third show RatePrefs reports that no rate prompt is due.
        activity.previewCallback.onKeyboardShown();
        assertNull(ShadowDialog.getLatestDialog());
        activity.previewCallback.onKeyboardShown();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        activity.previewCallback.onKeyboardShown();
        assertFalse(new vf.RatePrefs(activity).shouldShowRate());
    }
}
