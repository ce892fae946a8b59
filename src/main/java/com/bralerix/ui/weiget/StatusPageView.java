/*
 * A frame holding a centred spinner and a full-size error text, both hidden at first. Callers
 * switch each one on or off separately and may attach a retry action to taps on the error text.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import kotlin.jvm.functions.Function0;

/**
 * The load status of a page: a spinner while loading, an error with retry when it failed.
 */
public final class StatusPageView extends FrameLayout {

    public final ProgressBar loading;

    public final TextView error;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        error = new TextView(context);
        error.setText(R.string.status_error_retry);
        error.setGravity(Gravity.CENTER);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The error text fills the frame, so a tap anywhere on it reaches the retry listener.
        addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Neither view shows until a caller switches it on, and since nothing ties them together,
        // both can be visible at once.
        setLoadingVisible(false);
        setErrorVisible(false);
    }

    public void setLoadingVisible(boolean visible) {
        loading.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setErrorVisible(boolean visible) {
        error.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRetryListener(Function0<?> retry) {
        error.setOnClickListener(v -> retry.invoke());
    }
}
