/*
 * Robolectric tests for the About screen. They cover the version texts, the rating button opening
 * the store page with an analytics event, and a run of quick taps on the version row copying
 * device details to the clipboard. They also cover the privacy row with no browser installed, both
 * ways of going back, and a developer options row that appears only when its preference is set.
 */
package com.bralerix.ui.settings;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bralerix.ui.DeveloperOptionsActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity start() {
        // setup() takes the activity through create, start and resume, so its views can be read at
        // once.
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void showsVersionAndOpensStoreWithEvent() {
        AboutActivity activity = start();
        assertEquals("Grim Reaper Skull Love Keyboard About", ((TextView) activity.findViewById(R.id.version_text_tv)).getText().toString());
        assertEquals("8.7.1_0621(0)", ((TextView) activity.findViewById(R.id.version_num_tv)).getText().toString());
        // The rating button opens the store page for the app's own package and logs about
        // mark_comment.
        activity.findViewById(R.id.about_rating_btn).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("about mark_comment")));
    }

    @Test
    public void tenQuickVersionTapsCopyDeviceInfoSlowOnesDoNot() {
        AboutActivity activity = start();
        View version = activity.findViewById(R.id.about_version_btn);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each tap is followed by a 600 ms wait on the main looper. Taps that far apart never
        // build up a streak, so ten of them copy nothing.
        for (int i = 0; i < 10; i++) {
            version.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertFalse(clipboard.hasPrimaryClip());
        // Ten taps with no wait between them copy the device details.
        for (int i = 0; i < 10; i++) {
            version.performClick();
        }
        String info = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(info, info.startsWith("PackageName = com.ikeyboard.theme.grim.reaper.skull.love\nDeviceUID = "));
        // The copied text must carry a real messaging token, not the word null.
        assertTrue(info, info.contains("FCM Token = ") && !info.contains("FCM Token = null"));
    }

    @Test
    public void privacyWithoutBrowserBackAndHomeClose() {
        AboutActivity activity = start();
        // With this check on, Robolectric fails to start an activity that no component resolves,
        // as on a device with no browser. The privacy tap must not crash or close the screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ll_privacy).performClick();
        assertFalse(activity.isFinishing());
        // The home menu item finishes the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        AboutActivity second = start();
        Toolbar toolbar = second.findViewById(R.id.toolBar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is its ImageButton child, and clicking it finishes
            // the screen.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(second.isFinishing());
    }

    @Test
    public void developerOptionsRowOnlyWhenPreferenceSet() {
        // Counts the rows without the preference, so the next start can expect exactly one row
        // more, added at the end.
        int plain = ((android.view.ViewGroup) start().findViewById(R.id.container)).getChildCount();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_developer_options", true).commit();
        AboutActivity activity = start();
        android.view.ViewGroup container = activity.findViewById(R.id.container);
        assertEquals(plain + 1, container.getChildCount());
        // The added row is the one at index plain, and it opens DeveloperOptionsActivity.
        container.getChildAt(plain).performClick();
        assertEquals(DeveloperOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
