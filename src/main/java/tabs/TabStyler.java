/*
 * Colours a tab layout once in its constructor, then scales tabs as the selection changes. The
 * selected tab grows by the ratio of the default text sizes, 16 over 14, about 1.14, and an
 * unselected tab returns to 1.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/**
 * Colours the home tabs, selected and not, and enlarges the selected one.
 */
public final class TabStyler implements TabLayout.OnTabSelectedListener {

    public TabStyler(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        // The first colour is for the selected state, the second for the other tabs; the indicator
        // takes the selected colour.
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
        tabLayout.setSelectedTabIndicatorColor(colors.getFirst());
    }

    /**
     * Scales the whole tab view, icon and text alike, rather than its text size; the constructor
     * scales no tab.
     */
    private static void scale(TabLayout.Tab tab, float scale) {
        tab.view.setScaleX(scale);
        tab.view.setScaleY(scale);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        scale(tab, TabConfig.defaultTextSizes.getFirst() / TabConfig.defaultTextSizes.getSecond());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        scale(tab, 1f);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
