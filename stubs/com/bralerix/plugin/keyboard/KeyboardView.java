/*
 * Stand-in for the engine's keyboard view: a place in the layout; no keyboard is drawn.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KeyboardView extends View {

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
