/*
 * For type code 5, hands each emitted list of menu rows, null included, to the settings activity's
 * adapter unchanged. Other type codes ignore emissions, and target must be that activity.
 */
package ui.observer;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import di.MenuItemModel;

import java.util.List;

public final class ItemObserver implements Observer<List<MenuItemModel>> {

    public final Object target;

    public final int type;

    public ItemObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(List<MenuItemModel> rows) {
        if (type == 5) {
            ((AppSettingsActivity) target).adapter.setItems(rows);
        }
    }
}
