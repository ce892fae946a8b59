/*
 * Reads the adapter's category list at the given position, so the adapter must already hold its
 * categories when the mediator configures the tabs.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Titles each home tab with its category's name. */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final KeyboardHomeFragment fragment;

    public TabTitleStrategy(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(fragment.homePagerAdapter.categories.get(position).name);
    }
}
