/*
 * A text view that takes the theme's selectable-item ripple as its foreground and makes itself
 * clickable.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that ripples when tapped.
 */
public class RippleTextView extends AppCompatTextView {

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue ripple = new TypedValue();
        // Resolves the theme attribute to a drawable resource id; passing true follows references
        // so resourceId is filled.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        setForeground(context.getDrawable(ripple.resourceId));
        setClickable(true);
    }
}
