package com.bralerix.ui;

/**
 * Developer options; opened from the About screen when pref_developer_options is set.
 */
public final class DeveloperOptionsActivity extends BaseActivity {

    public static final String TAG = "DeveloperOptionsActivity";

    @Override
    public String getPageTitle() {
        return "Developer Options";
    }
}
