/*
 * Screen whose title, set by BaseActivity, is the menu_language string.
 */
package com.bralerix.ui;

/** The keyboard's languages. */
public final class LanguageChooserActivity extends BaseActivity {

    @Override
    public String getPageTitle() {
        return getString(com.ikeyboard.theme.grim.reaper.skull.love.R.string.menu_language);
    }
}
