/*
 * Robolectric tests of two keyboard panels hosted in a KeyboardTryActivity with LatinIME running.
 * LayoutMenuHolder switches between normal, split and one-hand modes, and split is hidden on a
 * narrow portrait screen. ClipboardSettingsHolder orders, pins, shares, pastes through EventBus,
 * removes and slides open clips, and turns copies into clips. The tests rely on shared singletons:
 * ClipboardRepository, the SettingsManager from ServiceRegistry, BoardController and the
 * KeyboardHelper.reloads counter.
 */
package ui.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.ui.KeyboardTryActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import board.BoardController;
import boards.BoardType;
import clipboard.ClipboardRepository;
import config.SettingsManager;
import events.ClipboardEvent;
import keyboard.KeyboardHelper;
import views.BoardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity.
     */
    private final Activity host = Robolectric.buildActivity(KeyboardTryActivity.class).setup().get();

    /**
     * The keyboard service is set up before inflation, and the view is made the content so that it
     * is attached when the holder binds it.
     */
    private View inflate(int layout) {
        Robolectric.setupService(LatinIME.class);
        View view = LayoutInflater.from(host).inflate(layout, null, false);
        host.setContentView(view);
        return view;
    }

    @Test
    @Config(qualifiers = "land")
    public void layoutMenuSwitchesSplitThenOneHandAndCloses() {
        View menu = inflate(R.layout.layout_menu);
        new LayoutMenuHolder(host, menu);
        assertTrue(menu.findViewById(R.id.normal).isActivated());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.normal_selected).getVisibility());
        // A snapshot of the counter proves that the split tap causes exactly one keyboard reload.
        int reloads = KeyboardHelper.reloads;
        // The menu board is shown first so that the test can see the split tap close it.
        BoardController.showBoard(BoardType.BOARD_MENU, null);
        menu.findViewById(R.id.split).performClick();
        SettingsManager settings = (SettingsManager) service.ServiceRegistry.get(service.ServiceType.SERVICE_SETTING);
        assertTrue(settings.isSplitEnabled());
        assertEquals(reloads + 1, KeyboardHelper.reloads);
        assertFalse(BoardController.shown.contains(BoardType.BOARD_MENU));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("keyboard_menu_layout split")));
        // A fresh holder reads the saved mode back, so the split button starts out activated.
        View again = inflate(R.layout.layout_menu);
        new LayoutMenuHolder(host, again);
        assertTrue(again.findViewById(R.id.split).isActivated());
        // One-hand mode turns split off, sets the input board view to one-handed and shows the
        // input board.
        again.findViewById(R.id.one_hand).performClick();
        assertTrue(SettingsManager.isOneHandMode());
        assertFalse(settings.isSplitEnabled());
        assertTrue(((BoardView) BoardController.getBoardView(BoardType.BOARD_INPUT)).oneHand);
        assertTrue(BoardController.shown.contains(BoardType.BOARD_INPUT));
    }

    @Test
    public void splitIsHiddenOnANarrowPortraitScreen() {
        View menu = inflate(R.layout.layout_menu);
        new LayoutMenuHolder(host, menu);
        assertEquals(View.GONE, menu.findViewById(R.id.split).getVisibility());
    }

    /**
     * The timestamp equals the id, so a larger id counts as a newer clip.
     */
    private static ClipBoardItem clip(long id, String text, boolean top) {
        ClipBoardItem item = new ClipBoardItem();
        item.id = id;
        item.content = text;
        item.timestamp = id;
        item.top = top;
        ClipboardRepository.getInstance().update(item);
        return item;
    }

    /**
     * The one-slot array lets the subscriber record the posted event for the assertion.
     */
    private final Object[] posted = new Object[1];

    /**
     * The method receives events only while this instance is registered, which happens just around
     * the paste tap.
     */
    @Subscribe
    public void onEvent(ClipboardEvent event) {
        posted[0] = event;
    }

    /**
     * A manual measure and layout at 720×800 make the RecyclerView create its row views, so that
     * findViewByPosition can return them.
     */
    private static RecyclerView lay(ClipboardSettingsHolder holder) {
        RecyclerView list = holder.rootView.findViewById(R.id.coverflow);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 800);
        return list;
    }

    @Test
    public void clipboardSortsPinsLimitsSharesPastesAndRemoves() {
        View panel = inflate(R.layout.layout_clipboard);
        ClipboardSettingsHolder empty = new ClipboardSettingsHolder(host, panel);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        // Clips 1 to 5 are pinned and clip 6 is not. The expected order puts pinned clips first,
        // newest first (5, 4, 3, 2, 1), followed by clip 6 at index 5.
        for (int i = 1; i <= 6; i++) {
            clip(i, "clip " + i, i <= 5);
        }
        ClipboardSettingsHolder holder = new ClipboardSettingsHolder(host, inflate(R.layout.layout_clipboard));
        assertEquals("clip 5", holder.clipItems.get(0).content);
        assertEquals("clip 6", holder.clipItems.get(5).content);
        RecyclerView list = lay(holder);
        View last = list.getLayoutManager().findViewByPosition(5);
        // With five clips already pinned, pinning the sixth is refused with a toast.
        last.findViewById(R.id.button_top).performClick();
        assertEquals("You can pin at most 5 clips", ShadowToast.getTextOfLatestToast());
        // The first row holds clip 5, so its top button takes that pin off.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_top).performClick();
        assertFalse(holder.clipItems.get(4).top);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.button_share).performClick();
        // Share starts a chooser whose wrapped intent in EXTRA_INTENT carries the clip text.
        Intent share = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals("clip 4", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        EventBus.getDefault().register(this);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv1).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("clip 4", ((ClipboardEvent) posted[0]).text);
        // Removing a row updates both the repository and the holder's list, so each ends with 5
        // clips.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_remove).performClick();
        assertEquals(5, ClipboardRepository.getInstance().getAll().size());
        assertEquals(5, holder.clipItems.size());
    }

    @Test
    public void clipRowsSlideOpenToShowTheirButtons() {
        clip(1, "swipe me", false);
        ClipboardSettingsHolder holder = new ClipboardSettingsHolder(host, inflate(R.layout.layout_clipboard));
        RecyclerView list = lay(holder);
        View buttons = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.slide);
        assertEquals(View.GONE, buttons.getVisibility());
        long t = SystemClock.uptimeMillis();
        // A left drag from x 600 to x 300 within 400 ms should leave the row shifted left by its
        // swipe width, within 1 px, with the buttons shown.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 300, 20, 0));
        View row = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_clipboard_item);
        assertEquals(-((ClipboardSettingsHolder.ClipboardViewHolder) list.getChildViewHolder(list.getChildAt(0))).getSwipeWidth(), row.getTranslationX(), 1);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // A touch down below the row at y 700 closes the open row and hides its buttons.
        list.dispatchTouchEvent(MotionEvent.obtain(t + 500, t + 500, MotionEvent.ACTION_DOWN, 600, 700, 0));
        assertEquals(0, row.getTranslationX(), 0);
        assertEquals(View.GONE, buttons.getVisibility());
    }

    @Test
    public void textsCopiedWhileTheKeyboardRunsBecomeClips() {
        View panel = inflate(R.layout.layout_clipboard);
        ClipboardManager clipboard = host.getSystemService(ClipboardManager.class);
        // Three copies are made 1 s apart. The empty text is not kept, so two unpinned clips
        // remain, newest first, with distinct ids.
        for (String text : new String[] {"first", "", "second"}) {
            clipboard.setPrimaryClip(ClipData.newPlainText("copy", text));
            SystemClock.sleep(1000);
        }
        ClipboardSettingsHolder holder = new ClipboardSettingsHolder(host, panel);
        assertEquals(2, holder.clipItems.size());
        assertEquals("second", holder.clipItems.get(0).content);
        assertEquals("first", holder.clipItems.get(1).content);
        assertTrue(holder.clipItems.get(0).id != holder.clipItems.get(1).id);
        assertFalse(holder.clipItems.get(0).top);
    }
}
