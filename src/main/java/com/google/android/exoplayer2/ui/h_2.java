package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.settings.AboutActivity;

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
        if (type == 5) {
            ((AboutActivity) target).finish();
        }
    }
}
