/*
 * Switches the home's tab bar and toolbar between two looks as the app bar scrolls, taking the
 * colours and the expanded background from the fragment.
 */
package app.home;

import com.google.android.material.appbar.AppBarLayout;

import databinding.KeyboardHomeBinding;

/** The tab bar takes its collapsed look once the app bar is scrolled away, else its expanded one. */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final KeyboardHomeFragment fragment;

    public AppBarOffsetListener(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        KeyboardHomeBinding binding = (KeyboardHomeBinding) fragment.binding;
        // Nothing is painted while the fragment holds no binding.
        if (binding == null) {
            return;
        }
        // The offset runs from 0 down to minus the scroll range; with a range of 200, an offset of
        // -200 means fully collapsed.
        if (-verticalOffset >= appBarLayout.getTotalScrollRange()) {
            binding.tabLayout.setBackgroundColor(fragment.neonBackgroundColor);
            binding.toolBar.setBackgroundColor(fragment.neonBackgroundColor);
        } else {
            binding.tabLayout.setBackground(fragment.expandedBackground);
            binding.toolBar.setBackgroundColor(fragment.expandedColor);
        }
    }
}
