/*
 * Reads one boolean from the app's default shared preferences, returning defValue when the key is
 * absent.
 */
package dj;

import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

public final class PrefHelper {

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getBoolean(key, defValue);
    }
}
