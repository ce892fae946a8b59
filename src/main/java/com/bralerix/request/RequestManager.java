/*
 * Builds one Retrofit client for the catalogue server and hands out its API interface through a
 * lazily created singleton. The base URL comes from the catalogue_base_url string of the
 * application context, so App.onCreate must have run first. Callbacks are posted to the main
 * looper. Callback turns Retrofit's two outcomes into onSuccess with the body, or onError.
 */
package com.bralerix.request;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.data.model.Category;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The catalogue server's API at the catalogue_base_url setting; answers come on the main thread.
 */
public final class RequestManager {

    public interface Api {
        @GET("categories")
        Call<ResultData<List<Category>>> getCategories();

        @GET("themes")
        Call<ResultData<List<PageItem>>> getThemes(@Query("category") String category, @Query("page") int page, @Query("size") int size);

        @GET("theme")
        Call<ResultData<Theme>> getTheme(@Query("key") String key);

        @GET("fonts")
        Call<ResultData<ZalleRioEntity>> getCoolFonts(@Query("page") String page);
    }

    /** An answer with a body is a success; anything else an error. */
    public abstract static class Callback<T> implements retrofit2.Callback<T> {

        public abstract void onSuccess(Call<T> call, Object response);

        public abstract void onError();

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A 2xx answer with an empty body still goes to onError, as does any non-2xx code.
            if (response.isSuccessful() && response.body() != null) {
                onSuccess(call, response.body());
            } else {
                onError();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network and conversion failures end in the same onError, with no detail passed on.
            onError();
        }
    }

    private static RequestManager instance;

    private final Api api;

    private RequestManager() {
        Handler main = new Handler(Looper.getMainLooper());
        // callbackExecutor(main::post) runs each onResponse and onFailure on the main thread, so
        // callbacks may touch views.
        api = new Retrofit.Builder().baseUrl(App.getContext().getString(R.string.catalogue_base_url))
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build().create(Api.class);
    }

    /**
     * synchronized keeps two threads from building two clients on first use.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
