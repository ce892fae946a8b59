/*
 * Image view whose height is always derived from its measured width.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A picture four parts high for three wide. */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the width times 4 over 3 in integer arithmetic, so 300 wide gives 400 high,
        // and the height spec is ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 4 / 3);
    }
}
