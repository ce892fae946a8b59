/*
 * Runs as a coroutine body: it marks the view model LOADING and enqueues the categories request,
 * then returns at once, before any reply. The callback later stores the list and SUCCESS, or ERROR
 * on failure.
 */
package app.home;

import com.bralerix.data.model.Category;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import state.LoadState;

/** Loads the home's categories from the catalogue server. */
public final class LoadKeyboardTask implements Function2<Object, Object, Object> {

    public final KeyboardHomeViewModel viewModel;

    /**
     * The continuation is accepted but not kept.
     */
    public LoadKeyboardTask(KeyboardHomeViewModel viewModel, Continuation<?> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        viewModel.status.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApi().getCategories().enqueue(new RequestManager.Callback<ResultData<List<Category>>>() {
            @Override
            public void onSuccess(Call<ResultData<List<Category>>> call, Object response) {
                // The list is set before SUCCESS, so an observer of status finds the categories
                // already there.
                viewModel.themeInfo.setValue(((ResultData<List<Category>>) response).data);
                viewModel.status.setValue(LoadState.SUCCESS);
            }

            @Override
            public void onError() {
                viewModel.status.setValue(LoadState.ERROR);
            }
        });
        return Unit.INSTANCE;
    }
}
