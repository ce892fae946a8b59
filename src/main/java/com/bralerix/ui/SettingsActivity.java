/*
 * Screen whose title, set by BaseActivity, is the menu_settings string.
 */
package com.bralerix.ui;

/** The keyboard's settings. */
public final class SettingsActivity extends BaseActivity {

    @Override
    public String getPageTitle() {
        return getString(com.ikeyboard.theme.grim.reaper.skull.love.R.string.menu_settings);
    }
}
