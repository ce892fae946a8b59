package com.bralerix.ui;

/**
 * Developer options; opened from the About screen when pref_developer_options is set.
 */
public final class DeveloperOptionsActivity extends BaseActivity {

    @Override
    public String getPageTitle() {
        return "Developer Options";
    }
}
