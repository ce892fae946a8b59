/*
 * Click listener that, for type 3, calls the navigation callback of a TryToolBarLayout target if
 * one is set. Any other type, or a missing callback, makes the click do nothing.
 */
package com.bralerix.ui.tryout;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public BackClickListener(Object target, int type) {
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
