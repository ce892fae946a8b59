package com.bralerix.ui.theme.detail;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.bralerix.ui.BaseActivity;

import ui.observer.LiveDataObserver;

/** A theme category's content; a chosen theme name opens its try screen. */
public final class ThemeContentActivity extends BaseActivity {

    public final MutableLiveData<String> name = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name.observe(this, new LiveDataObserver(this, 4));
    }
}
