package com.google.android.exoplayer2.ui;

import android.view.View;

import app.home.KeyboardHomeFragment;

import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;

/**
 * Click listener of a screen; type picks what a click does.
 */
public final class h_2 implements View.OnClickListener {

    public final Object target;

    public final int type;

    public h_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 4) {
            AppSettingsActivity.launcher.start(((KeyboardHomeFragment) target).requireActivity());
        } else if (type == 5) {
            ((AboutActivity) target).finish();
        }
    }
}
