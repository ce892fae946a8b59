package com.bralerix.ui;

/** Tries the keyboard with the theme of the "name" extra. */
public final class KeyboardTryActivity extends BaseActivity {

    @Override
    public String getPageTitle() {
        return getIntent().getStringExtra("name");
    }
}
