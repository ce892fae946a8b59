/*
 * A LiveData observer of the category list. Type 4 hands a non-null list to the home fragment's
 * pager adapter; a null list is ignored and the adapter keeps its categories.
 */
package observers;

import androidx.lifecycle.Observer;

import app.home.KeyboardHomeFragment;

import com.bralerix.data.model.Category;

import java.util.List;

public final class FragmentDataObserver implements Observer<List<Category>> {

    public final Object target;

    public final int type;

    public FragmentDataObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(List<Category> categories) {
        if (type == 4 && categories != null) {
            ((KeyboardHomeFragment) target).homePagerAdapter.setCategories(categories);
        }
    }
}
