/*
 * Loads a category's themes page by page. load reads loadingMore to choose between the first page
 * and the next one, and reports through status or loadMoreStatus to match. On success it replaces
 * or extends items; success and failure both reset loadingMore.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import state.LoadState;

/**
 * A theme tab's list: its category's themes, a page at a time.
 */
public final class ThemeHomeViewModel extends ViewModel {

    public static final int PAGE_SIZE = 10;

    public String apiKey = "";

    /**
     * The last page loaded, counting from 1; it is 0 before any load.
     */
    public int page;

    /**
     * The server's more flag from the last reply; the scroll listener asks for another page only
     * while it is true.
     */
    public boolean hasMore;

    public final MutableLiveData<LoadState> status = new MutableLiveData<>();

    public final MutableLiveData<List<Item>> items = new MutableLiveData<>();

    public final MutableLiveData<LoadState> loadMoreStatus = new MutableLiveData<>();

    /** True while the next page is asked for; false loads the first page again. */
    public final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>(Boolean.FALSE);

    public void load() {
        boolean more = Boolean.TRUE.equals(loadingMore.getValue());
        // After page 2, a load-more asks for page 3, while a refresh asks for page 1 again.
        int next = more ? page + 1 : 1;
        MutableLiveData<LoadState> state = more ? loadMoreStatus : status;
        state.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApi().getThemes(apiKey, next, PAGE_SIZE).enqueue(new RequestManager.Callback<ResultData<List<PageItem>>>() {
            @Override
            public void onSuccess(Call<ResultData<List<PageItem>>> call, Object response) {
                ResultData<List<PageItem>> result = (ResultData<List<PageItem>>) response;
                // page and hasMore change only on success, so the next attempt after a failure
                // asks for the same page.
                page = next;
                hasMore = result.more;
                // A load-more copies the shown list and appends to it; a first-page load starts
                // empty and drops the old rows.
                List<Item> list = more && items.getValue() != null ? new ArrayList<>(items.getValue()) : new ArrayList<>();
                for (PageItem item : result.data) {
                    list.add(new ThemePageItem(item));
                }
                items.setValue(list);
                loadingMore.setValue(Boolean.FALSE);
                state.setValue(LoadState.SUCCESS);
            }

            @Override
            public void onError() {
                loadingMore.setValue(Boolean.FALSE);
                state.setValue(LoadState.ERROR);
            }
        });
    }
}
