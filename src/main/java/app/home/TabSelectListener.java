/*
 * A tab listener whose behaviour depends on type: with type 4 the target is the keyboard home
 * fragment and the selected position is stored as its selectedIndex; other types do nothing.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final Object target;

    public final int type;

    public TabSelectListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (type == 4) {
            ((KeyboardHomeFragment) target).selectedIndex = tab.getPosition();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
