/*
 * Shows one tab's themes as a two-column grid fed by ThemeHomeViewModel. setupViews reads the
 * request key and the tab name from the fragment arguments, passes the key to the view model and
 * starts the first load, then sets up the grid, span lookup and scroll listener. setupListeners
 * observes status, items and load-more status with the view lifecycle owner, and routes item taps
 * to the theme detail screen with an analytics event. tabName is shared by the detail intent, the
 * card_click event and the tab_show event logged on each resume.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import analytics.Analytics;
import base.BindingFragment;
import kotlin.Lazy;
import kotlin.Unit;
import databinding.ThemeHomeBinding;
import delegates.ClickDelegate;
import delegates.ListDelegate;
import delegates.StateDelegate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import sm.AnalyticsHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tracking.EventData;
import ui.ItemAdapter;

public final class ThemeHomeFragment extends BindingFragment {
    public static final Companion Companion = new Companion();
    public String tabName;
    public final Lazy viewModelDelegate;
    public final ItemAdapter themeAdapter;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // As in the keyboard home screen, id tracks the view last looked up so the exception names
        // the first one missing; the root must be a FrameLayout.
        View view = inflater.inflate(R.layout.fragment_theme_home, group, false);
        int id = R.id.recyclerList;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerList);
        if (recyclerList != null) {
            id = R.id.statusPage;
            StatusPageView statusPage = (StatusPageView) ViewBindings.findChildViewById(view, R.id.statusPage);
            if (statusPage != null) {
                return new ThemeHomeBinding((FrameLayout) view, recyclerList, statusPage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        BaseBundle arguments = this.getArguments();
        String fallback = "";
        String apiKey;
        // The key falls back to an empty string both when there are no arguments and when the
        // "request_api_key" entry is absent.
        if (arguments == null || (apiKey = arguments.getString("request_api_key")) == null) {
            apiKey = "";
        }
        BaseBundle tabArguments = this.getArguments();
        GridLayoutManager gridManager = null;
        String tab;
        if (tabArguments != null) {
            tab = tabArguments.getString("tab_name");
        } else {
            tab = null;
        }
        // tabName falls back to an empty string the same way when "tab_name" is missing.
        this.tabName = tab != null ? tab : fallback;
        ThemeHomeViewModel viewModel = this.getViewModel();
        // The key is set before load() so the first request already uses it.
        viewModel.apiKey = apiKey;
        viewModel.load();
        RecyclerView recyclerList = ((ThemeHomeBinding) this.binding).recyclerList;
        // Arguments are 2 spans, vertical and not reversed.
        recyclerList.setLayoutManager(new GridLayoutManager(this.requireActivity(), 2, RecyclerView.VERTICAL, false));
        recyclerList.setAdapter(this.themeAdapter);
        // The manager is read back from the RecyclerView and configured only if it is a
        // GridLayoutManager.
        RecyclerView.LayoutManager layoutManager = ((ThemeHomeBinding) this.binding).recyclerList.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            gridManager = (GridLayoutManager) layoutManager;
        }
        if (gridManager != null) {
            gridManager.setSpanCount(2);
            // The lookup decides per position how many of the 2 columns an item takes; a size of 2
            // fills a whole row and a size of 1 fills half of one.
            gridManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }
        ((ThemeHomeBinding) this.binding).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }

    @Override
    public final void setupListeners() {
        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed and a recreated view registers new ones.
        this.getViewModel().status.observe(this.getViewLifecycleOwner(), new ClickDelegate(this, 5));
        this.getViewModel().items.observe(this.getViewLifecycleOwner(), new ListDelegate(this, 5));
        this.getViewModel().loadMoreStatus.observe(this.getViewLifecycleOwner(), new StateDelegate(this, 6));

        final class ItemClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // The adapter is expected to pass ThemePageItem values; any other type causes a
                // ClassCastException.
                ThemePageItem item = (ThemePageItem) o;
                ThemeHomeFragment fragment = ThemeHomeFragment.this;
                PageItem pageItem = item.getPageItem();
                ThemeDetailActivity.IntentBuilder builder = ThemeDetailActivity.intentBuilder;
                FragmentActivity activity = fragment.requireActivity();
                // The detail intent carries the item, the current tabName, the "more_apps" source,
                // 0 and an empty string.
                Intent intent = builder.createIntentWithItem(activity, pageItem.toItem(), fragment.tabName,
                        "more_apps", 0, "");
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing detail activity in the task and
                // closes the activities above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.requireActivity().startActivity(intent);
                Context context = fragment.requireContext();
                EventData.Builder params = AnalyticsHelper.createParams(context);
                String title = pageItem.getTitle();
                // A null title is logged as an empty string, and the key is always logged empty.
                params.put("name", title == null ? "" : title);
                params.put("key", "");
                params.put("tab", fragment.tabName);
                Analytics.logEvent(fragment.requireActivity(), "keyboard_page", "card_click", params);
                return Unit.INSTANCE;
            }

            public ItemClickAction() {
                super(1);
            }
        }

        // The adapter outlives the view, so each setupListeners call replaces its click listener
        // with one bound to this fragment.
        this.themeAdapter.onItemClickListener = new ItemClickAction();

        final class RetryAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ThemeHomeFragment fragment = ThemeHomeFragment.this;
                ThemeHomeViewModel viewModel = fragment.getViewModel();
                // The loading-more flag is cleared before load() is called again from the status
                // page.
                viewModel.loadingMore.setValue(Boolean.FALSE);
                viewModel.load();
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }

        ((ThemeHomeBinding) this.binding).statusPage.setRetryListener(new RetryAction());
    }

    public ThemeHomeFragment() {
        // Uses the same owner and store producer types as the keyboard home screen, but for
        // ThemeHomeViewModel.
        KeyboardHomeOwnerProducer ownerProducer = new KeyboardHomeOwnerProducer(this);
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ThemeHomeViewModel.class),
                new KeyboardHomeStoreProducer(ownerProducer), null);
        tabName = "";
        // The adapter is created once per fragment instance and is reattached to each new
        // RecyclerView in setupViews.
        themeAdapter = new ItemAdapter();
    }

    public final ThemeHomeViewModel getViewModel() {
        return (ThemeHomeViewModel) viewModelDelegate.getValue();
    }

    /**
     * Logs tab_show on every resume with the current tabName, so returning to the tab counts
     * again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.requireContext();
        EventData.Builder params = AnalyticsHelper.createParams(context);
        params.put("tab", this.tabName);
        Analytics.logEvent(this.requireActivity(), "keyboard_page", "tab_show", params);
    }

    public static final class Companion {}
}
