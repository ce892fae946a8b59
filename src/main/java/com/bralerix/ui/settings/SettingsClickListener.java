/*
 * One click listener class shared by several buttons: type chooses the action, and target is cast
 * to the object that action needs.
 */
package com.bralerix.ui.settings;

import android.view.View;

import app.home.KeyboardHomeFragment;

/**
 * Click listener of the settings buttons; type picks what a click does.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public SettingsClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Type 4 expects a KeyboardHomeFragment target and type 5 an AboutActivity; any other type
        // does nothing.
        if (type == 4) {
            AppSettingsActivity.launcher.start(((KeyboardHomeFragment) target).requireActivity());
        } else if (type == 5) {
            ((AboutActivity) target).finish();
        }
    }
}
