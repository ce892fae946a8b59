/*
 * Supplies a fixed list of seven menu rows as LiveData that holds the list from the start. Each
 * row is a type number with a title string and an icon.
 */
package di;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import java.util.Arrays;
import java.util.List;

public final class SettingsViewModel extends ViewModel {

    /**
     * Arrays.asList gives a fixed-size list, so consumers should copy it rather than add to it, as
     * MenuAdapter.setItems does.
     */
    public final MutableLiveData<List<MenuItemModel>> data = new MutableLiveData<>(Arrays.asList(
            new MenuItemModel(1, R.string.menu_dictionary, R.drawable.ic_menu_dictionary),
            new MenuItemModel(3, R.string.menu_language, R.drawable.ic_menu_language),
            new MenuItemModel(5, R.string.menu_settings, R.drawable.ic_menu_settings),
            new MenuItemModel(6, R.string.title_feedback, R.drawable.ic_menu_feedback),
            new MenuItemModel(7, R.string.title_faq, R.drawable.ic_menu_help),
            new MenuItemModel(9, R.string.title_about, R.drawable.ic_menu_about),
            new MenuItemModel(11, R.string.menu_share, R.drawable.ic_menu_share)));
}
