/*
 * Builds a theme tab page for a category, passing the category's key as request_api_key and its
 * name as tab_name in the fragment's arguments.
 */
package app.home;

import android.os.Bundle;

import com.bralerix.data.model.Category;

public final class HomePageFactory {

    public static final HomePageFactory INSTANCE = new HomePageFactory();

    public ThemeHomeFragment create(Category category) {
        Bundle args = new Bundle();
        args.putString("request_api_key", category.key);
        args.putString("tab_name", category.name);
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
