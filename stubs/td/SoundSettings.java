/*
 * Stand-in for the engine's sound settings: key-sound volume and switch, kept in SharedPreferences.
 */
package td;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

public final class SoundSettings {

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("engine_settings", Context.MODE_PRIVATE);
    }

    public float getSoundVolume() {
        return prefs().getFloat("sound_volume", 0.5f);
    }

    public void setSoundEnabled(boolean enabled) {
        prefs().edit().putBoolean("sound_enabled", enabled).apply();
    }
}
