/*
 * Asks for the next page when the user scrolls down to the list's end, more pages exist and no
 * load is running. loadingMore is set before load, so load picks the next page and later scroll
 * events are ignored until it resets.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

/** At the end of the list, the next page is asked for. */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {

    public final ThemeHomeFragment fragment;

    public ThemeScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ThemeHomeViewModel viewModel = fragment.getViewModel();
        if (dy > 0 && !recyclerView.canScrollVertically(1) && viewModel.hasMore
                && !Boolean.TRUE.equals(viewModel.loadingMore.getValue())) {
            viewModel.loadingMore.setValue(Boolean.TRUE);
            viewModel.load();
        }
    }
}
