/*
 * Robolectric tests for the keyboard home screen, run against a local catalogue server started
 * before each test. home() builds HomeActivity and waits until three tabs appear, which marks the
 * category load as done. The tests then drive clicks and scrolls on the binding's views. They read
 * the intents the activity starts from its shadow, and check Analytics log lines. Other checks
 * cover paging, setup before apply, observer lifetime across a recreated view, retry after a
 * failed load, and span sizes in the grid.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.model.app.Item;
import com.bralerix.themecreator.TorraZoSaveActivity;
import com.bralerix.ui.HomeActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import databinding.KeyboardHomeBinding;
import databinding.ThemeHomeBinding;
import gf.ActivityCheckerTest;
import server.CatalogueServer;
import ui.ItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.Start.until;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHomeFragmentTest {

    /**
     * Set by home(), or directly in the failure test, so the tests can read the intents the
     * activity started.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void server() throws Exception {
        // Runs before every test, so each starts with the catalogue served. The failure test stops
        // it itself.
        run.Start.server();
    }

    private KeyboardHomeFragment home() {
        // setup() takes the activity through create, start and resume. The fragment manager's
        // first fragment is the keyboard home.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        KeyboardHomeFragment home = (KeyboardHomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The load is asynchronous, so the test polls until three tabs exist before touching any
        // page.
        until(() -> binding(home).tabLayout.getTabCount() == 3);
        return home;
    }

    private static KeyboardHomeBinding binding(KeyboardHomeFragment home) {
        return (KeyboardHomeBinding) home.binding;
    }

    private static ThemeHomeFragment firstTab(KeyboardHomeFragment home) {
        // Looks up the first tab's page fragment by its tag in the child fragment manager.
        return (ThemeHomeFragment) home.getChildFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void tabsAndPagesComeFromTheServer() {
        KeyboardHomeFragment home = home();
        assertEquals("New", binding(home).tabLayout.getTabAt(1).getText().toString());
        ThemeHomeFragment tab = firstTab(home);
        assertEquals("hot", tab.getViewModel().apiKey);
        // The first load fills exactly one page of PAGE_SIZE cards.
        until(() -> tab.themeAdapter.getItemCount() == ThemeHomeViewModel.PAGE_SIZE);
        RecyclerView list = ((ThemeHomeBinding) tab.binding).recyclerList;
        // Clicking the first card's preview opens the detail screen for item t01 under the
        // more_apps category and logs card_click.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.previewIV).performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t01", ((Item) detail.getParcelableExtra("key_item")).key);
        assertEquals("more_apps", detail.getStringExtra("key_category_name"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("keyboard_page card_click")));
        // A large scroll reaches the end of the grid and triggers the next page. The list then
        // stops at 14 cards with hasMore false, so that category has no third page.
        list.scrollBy(0, 100000);
        until(() -> tab.themeAdapter.getItemCount() == 14);
        assertFalse(tab.getViewModel().hasMore);
    }

    @Test
    public void applyOpensSetupWhileNeededThenTryout() {
        KeyboardHomeFragment home = home();
        // The keyboard is not set up yet, so apply first starts setup for a result instead of the
        // try-out screen.
        binding(home).applyV.performClick();
        Intent setup = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        ActivityCheckerTest.setUpKeyboard(true);
        // Once setup is done and its result comes back, the same apply goes on to open
        // TryoutKeyboardActivity.
        shadowOf(controller.get()).receiveResult(setup, 0, null);
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        binding(home).KeyboardContainer.performClick();
        // Tapping the preview container opens the try-out screen with key_tryout_type 1.
        assertEquals(1, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("key_tryout_type", 0));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("keyboard_page preview_click")));
    }

    @Test
    public void moreDiyPreviewAndAppBar() {
        KeyboardHomeFragment home = home();
        // After setup the preview keyboard is running. The pause at the end of this test stops it.
        assertTrue(binding(home).KeyboardContainer.running);
        binding(home).appMore.performClick();
        assertEquals(AppSettingsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        binding(home).diyFloatAction.performClick();
        Intent diy = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TorraZoSaveActivity.class.getName(), diy.getComponent().getClassName());
        assertTrue(diy.getSerializableExtra("custom_theme") != null);
        // An offset of minus the total scroll range means the app bar is fully collapsed, and at
        // that point the tab strip takes neonBackgroundColor.
        new AppBarOffsetListener(home).onOffsetChanged(binding(home).appActionBar, -binding(home).appActionBar.getTotalScrollRange());
        assertEquals(home.neonBackgroundColor, ((android.graphics.drawable.ColorDrawable) binding(home).tabLayout.getBackground()).getColor());
        controller.pause();
        assertFalse(binding(home).KeyboardContainer.running);
    }

    @Test
    public void aRecreatedViewDropsTheOldViewsObservers() {
        KeyboardHomeFragment home = home();
        KeyboardHomeViewModel viewModel = home.getViewModel();
        // Detaching destroys the fragment's view. Observers tied to the view's lifecycle must go
        // with it, or the view model would hold on to dead views.
        controller.get().getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        assertFalse(viewModel.status.hasObservers() || viewModel.themeInfo.hasObservers());
        // Reattaching builds a new view, which must observe status and themeInfo again.
        controller.get().getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        until(() -> binding(home).tabLayout.getTabCount() == 3);
        assertTrue(viewModel.status.hasObservers() && viewModel.themeInfo.hasObservers());
    }

    @Test
    public void failedLoadShowsErrorAndRetryLoads() throws Exception {
        // With the server stopped, the category load fails and the error view must appear.
        CatalogueServer.stop();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        KeyboardHomeFragment home = (KeyboardHomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        until(() -> binding(home).categoryStatusView.error.getVisibility() == View.VISIBLE);
        run.Start.server();
        // Tapping the error view retries the load; with the server back, the tabs come and the
        // error view is hidden again.
        binding(home).categoryStatusView.error.performClick();
        until(() -> binding(home).tabLayout.getTabCount() == 3);
        assertEquals(View.GONE, binding(home).categoryStatusView.error.getVisibility());
    }

    @Test
    public void otherRowsRenderAndSpanTheGrid() {
        KeyboardHomeFragment home = home();
        ThemeHomeFragment tab = firstTab(home);
        ItemAdapter adapter = tab.themeAdapter;
        until(() -> adapter.getItemCount() > 0);
        // Inserts one row of each other type in front of the loaded cards and a loading row at the
        // end. notifyDataSetChanged makes the list use them.
        adapter.items.add(0, new TitleItem("Top"));
        adapter.items.add(1, new PreviewItem(home.requireContext().getPackageName()));
        adapter.items.add(2, new NativeAdItem("native"));
        adapter.items.add(new LoadingItem());
        adapter.notifyDataSetChanged();
        // View types are layout resource ids.
        assertEquals(R.layout.title_item, adapter.getItemViewType(0));
        assertEquals(R.layout.preview_keyboard_item, adapter.getItemViewType(1));
        // The native ad row at position 2 spans two columns. The first theme card, now at position
        // 3, spans one.
        assertEquals(2, new ThemeSpanSizeLookup(tab).getSpanSize(2));
        assertEquals(1, new ThemeSpanSizeLookup(tab).getSpanSize(3));
        RecyclerView list = ((ThemeHomeBinding) tab.binding).recyclerList;
        list.measure(0, 0);
        // Robolectric lays nothing out by itself, so a manual measure and a 720 by 4000 layout
        // make the layout manager create the row views.
        list.layout(0, 0, 720, 4000);
        assertEquals("Top", ((android.widget.TextView) list.getLayoutManager().findViewByPosition(0)).getText().toString());
    }
}
