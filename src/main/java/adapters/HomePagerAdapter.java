/*
 * Feeds a ViewPager2 with one page per category: setCategories replaces the list and notifies the
 * pager, getItemCount reports the list's size, and createFragment hands the category at a position
 * to the factory.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomePageFactory;

import com.bralerix.data.model.Category;

import java.util.ArrayList;
import java.util.List;

/** One home page per category. */
public final class HomePagerAdapter extends FragmentStateAdapter {

    public final List<Category> categories = new ArrayList<>();

    public final HomePageFactory factory;

    public HomePagerAdapter(Fragment fragment, HomePageFactory factory) {
        super(fragment);
        this.factory = factory;
    }

    public void setCategories(List<Category> list) {
        categories.clear();
        categories.addAll(list);
        // Without this notice the pager would keep the old page count and the old pages.
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        return factory.create(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
