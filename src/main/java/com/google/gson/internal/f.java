package com.google.gson.internal;

import android.view.View;

import backend.analytics.EventSink;
import manager.BoardManager;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import tracking.EventData;

/**
 * View, coroutine and event helpers; j is the event reporter.
 */
public final class f {

    public static final f j = new f();

    public static void I(View view) {
        view.setVisibility(View.GONE);
    }

    public static void g0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job R(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Whether the keyboard's floating layout is on. */
    public static boolean O() {
        return BoardManager.getInstance().isMenuLayoutEnabled();
    }

    public void v(String category, String action, EventData.Builder params) {
        EventSink.send(category, action, params.params);
    }
}
