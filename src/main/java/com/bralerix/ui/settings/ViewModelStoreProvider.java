/*
 * A Kotlin Function0 that returns the ViewModelStore of the activity held since construction when
 * invoked, so callers can fetch it lazily.
 */
package com.bralerix.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
