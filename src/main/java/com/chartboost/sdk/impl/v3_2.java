package com.chartboost.sdk.impl;

import app.home.KeyboardHomeFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Titles each home tab with its category's name. */
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {

    public final KeyboardHomeFragment fragment;

    public v3_2(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(fragment.homePagerAdapter.categories.get(position).name);
    }
}
