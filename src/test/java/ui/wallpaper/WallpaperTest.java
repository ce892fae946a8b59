/*
 * Robolectric tests of WallpaperDetailActivity cover the preview pager titles and the rewarded
 * unlock when no ad is loaded. They also cover the set-as sheet applying the image to the home
 * screen, the lock screen or both through WallpaperManager, read back from its shadow. The last
 * test checks how SoundContentActivity renders progress and that ThemeContentActivity opens
 * KeyboardTryActivity once it gets a non-blank name.
 */
package ui.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import ads.AdManager;
import databinding.SoundContentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.Start.until;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private WallpaperDetailActivity detail(boolean locked, String url) {
        Wallpaper wallpaper = new Wallpaper("Night", locked, url, "");
        return Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent(context, WallpaperDetailActivity.class).putExtra("wallpaper", wallpaper)).setup().get();
    }

    /**
     * Pending transactions are executed so that the sheet can be found by its tag immediately
     * after the tap.
     */
    private WallpaperSetAsFragment openSheet(WallpaperDetailActivity activity) {
        activity.findViewById(R.id.setAsTV).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (WallpaperSetAsFragment) activity.getSupportFragmentManager().findFragmentByTag("set_as");
    }

    /**
     * The shadow returns the bitmap set for the given flag, or null when none was set.
     */
    private static android.graphics.Bitmap wallpaper(int which) {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(which);
    }

    @Test
    public void previewsRewardedUnlockAndSetAsHome() throws Exception {
        // The image URL points at the local catalogue server, so that server is started first.
        run.Start.server();
        WallpaperDetailActivity activity = detail(true, "http://127.0.0.1:8765/files/wallpaper.png");
        ViewPager pager = activity.findViewById(R.id.previewPager);
        PreviewPagerAdapter adapter = (PreviewPagerAdapter) pager.getAdapter();
        // The adapter reports 300 pages, and titles are checked at two neighbouring positions.
        assertEquals(300, adapter.getCount());
        assertEquals("Telegram", ((TextView) ((View) adapter.instantiateItem(pager, 4)).findViewById(R.id.titleTV)).getText().toString());
        assertEquals("All", ((TextView) ((View) adapter.instantiateItem(pager, 5)).findViewById(R.id.titleTV)).getText().toString());
        // The rewarded ad is marked as not loaded. The unlock tap shows the loading bar, and after
        // one looper idle the screen is unlocked with set-as offered.
        AdManager.INSTANCE.getAd("general_rewarded").loaded = false;
        activity.findViewById(R.id.unlockTV).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingBar).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.loadingBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.unlockTV).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setAsTV).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("wallpaper_detail_page reward_click")));
        WallpaperSetAsFragment sheet = openSheet(activity);
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.setAsBothTV).getVisibility());
        sheet.getView().findViewById(R.id.setAsWallpaperTV).performClick();
        // The tapped option turns INVISIBLE while applying. The sheet removes itself when done,
        // and only the home wallpaper has been set.
        assertEquals(View.INVISIBLE, sheet.getView().findViewById(R.id.setAsWallpaperTV).getVisibility());
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("set_as") == null);
        assertTrue(wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void lockFromTheLoaderAndBothFromTheDefaultPicture() {
        // Not locked and with an empty URL, the lock-screen option sets only the lock wallpaper.
        WallpaperDetailActivity activity = detail(false, "");
        openSheet(activity).getView().findViewById(R.id.setAsLockscreenTV).performClick();
        until(() -> wallpaper(WallpaperManager.FLAG_LOCK) != null);
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        // A new sheet is added with commitNow so that the both option can be tapped at once. It is
        // expected to set the home wallpaper too.
        WallpaperSetAsFragment sheet = new WallpaperSetAsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.setAsContainer, sheet, "set_as").commitNow();
        sheet.getView().findViewById(R.id.setAsBothTV).performClick();
        until(() -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
    }

    @Test
    public void soundProgressAndThemeContentNames() {
        SoundContentActivity sound = Robolectric.buildActivity(SoundContentActivity.class).setup().get();
        SoundContentBinding binding = sound.getBinding();
        // A value of 42 shows on the bar and as "42%". A value of 101 leaves the text at "42%",
        // and only 100 reveals the completed view.
        sound.progress.setValue(42);
        assertEquals(42, binding.progressBar.getProgress());
        assertEquals("42%", binding.progressText.getText().toString());
        sound.progress.setValue(101);
        assertEquals("42%", binding.progressText.getText().toString());
        assertEquals(View.GONE, binding.completedView.getVisibility());
        sound.progress.setValue(100);
        assertEquals(View.VISIBLE, binding.completedView.getVisibility());
        ThemeContentActivity content = Robolectric.buildActivity(ThemeContentActivity.class,
                new Intent(context, ThemeContentActivity.class).putExtra("key_category_name", "For you")).setup().get();
        // A whitespace-only name keeps the screen open, while "Skull" starts KeyboardTryActivity
        // with key_locked true and finishes the screen.
        content.name.setValue(" ");
        assertFalse(content.isFinishing());
        content.name.setValue("Skull");
        Intent tryIt = shadowOf(content).getNextStartedActivity();
        assertEquals(KeyboardTryActivity.class.getName(), tryIt.getComponent().getClassName());
        assertTrue(tryIt.getBooleanExtra("key_locked", false));
        assertTrue(content.isFinishing());
    }
}
