/*
 * Holds the home screen's load state and its category list as LiveData, which LoadKeyboardTask
 * fills and observers read.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Category;

import java.util.List;

import state.LoadState;

public final class KeyboardHomeViewModel extends ViewModel {

    public final MutableLiveData<LoadState> status = new MutableLiveData<>();

    /** The categories of the home. */
    public final MutableLiveData<List<Category>> themeInfo = new MutableLiveData<>();
}
