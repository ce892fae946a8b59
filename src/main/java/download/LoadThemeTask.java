/*
 * A two-argument function that starts an asynchronous fetch of one theme by key and returns Unit
 * at once. The callback then clears the loading flag, fills the view model's fields and LiveData,
 * and finally recomputes the download status.
 */
package download;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;

/** Loads the detail page's theme by its key from the catalogue server. */
public final class LoadThemeTask implements Function2<Object, Object, Object> {

    public final ThemeDetailViewModel viewModel;

    public final String key;

    public LoadThemeTask(ThemeDetailViewModel viewModel, String key, Item item, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The loading flag goes up before the request and is set back to false in both callbacks.
        viewModel.progressLiveData.setValue(Boolean.TRUE);
        RequestManager.getInstance().getApi().getTheme(key).enqueue(new RequestManager.Callback<ResultData<Theme>>() {
            @Override
            public void onSuccess(Call<ResultData<Theme>> call, Object response) {
                viewModel.progressLiveData.setValue(Boolean.FALSE);
                Theme theme = ((ResultData<Theme>) response).data;
                // A reply with no theme marks it as missing and stops, leaving downloadUrl and
                // realPkg as they were.
                if (theme == null) {
                    viewModel.notExistLiveData.setValue(Boolean.TRUE);
                    return;
                }
                viewModel.downloadUrl = theme.download_url;
                // A package set beforehand, for example by fetchSetupTheme, takes precedence over
                // the server's.
                if (viewModel.realPkg.isEmpty()) {
                    viewModel.realPkg = theme.pkg_name;
                }
                viewModel.themeInfoLiveData.setValue(theme);
                viewModel.urlObserver.setValue(theme.preview);
                // This runs last, after downloadUrl and realPkg are set, because the status is
                // derived from them.
                viewModel.updateDownloadStatus();
            }

            @Override
            public void onError() {
                viewModel.progressLiveData.setValue(Boolean.FALSE);
                viewModel.errorLiveData.setValue(Boolean.TRUE);
            }
        });
        return Unit.INSTANCE;
    }
}
