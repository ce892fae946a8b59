package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.tryout.TryToolBarLayout;

public final class l_2 implements View.OnClickListener {

    public final Object target;

    public final int type;

    public l_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 3) {
            TryToolBarLayout toolBar = (TryToolBarLayout) target;
            if (toolBar.navigationListener != null) {
                toolBar.navigationListener.invoke();
            }
        }
    }
}
