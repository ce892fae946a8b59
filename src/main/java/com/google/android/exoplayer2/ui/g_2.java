package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.view.View;

public final class g_2 implements View.OnClickListener {

    public final Object target;

    public final int type;

    public g_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 10) {
            ((Activity) target).finish();
        }
    }
}
