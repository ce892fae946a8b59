/*
 * Stand-in for the engine's setup wizard: sends the user to the system's keyboard settings until
 * this keyboard is enabled, to the keyboard picker until it is selected, then finishes with
 * RESULT_OK. "extra_bundle" says what the setup was opened for.
 */
package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import gf.ActivityChecker;

public class SetupKeyboardActivity extends Activity {

    public static final class IntentFactory {
        public Intent createIntent(Context context, Bundle extras) {
            return new Intent(context, SetupKeyboardActivity.class).putExtra("extra_bundle", extras);
        }
    }

    public static final IntentFactory factory = new IntentFactory();

    @Override
    protected void onResume() {
        super.onResume();
        if (!ActivityChecker.needsKeyboardSetup(this)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean enabled = false;
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            enabled |= getPackageName().equals(info.getPackageName());
        }
        if (enabled) {
            imm.showInputMethodPicker();
        } else {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        }
    }
}
