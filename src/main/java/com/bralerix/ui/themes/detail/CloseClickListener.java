/*
 * Click listener that finishes its target activity when type is 10; with any other type a click
 * does nothing.
 */
package com.bralerix.ui.themes.detail;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public CloseClickListener(Object target, int type) {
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
