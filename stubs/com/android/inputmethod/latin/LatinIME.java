/*
 * Stand-in for the input-method engine's service: the system lists it as this app's keyboard.
 */
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;

public class LatinIME extends InputMethodService {

    public static LatinIME instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
