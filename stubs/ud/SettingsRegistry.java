/*
 * Stand-in for the engine's settings registry: the settings object of each kind.
 */
package ud;

import td.SoundSettings;

public final class SettingsRegistry {

    private static final SoundSettings SOUND = new SoundSettings();

    public static Object get(SettingType type) {
        return SOUND;
    }
}
