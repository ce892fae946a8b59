/*
 * Stand-in for the engine's key-sound factory: a sound effect by its name, with its volume.
 */
package lg;

public final class SoundEffectFactory {

    public static final class SoundEffect {
        public final String name;

        public float volume = 1f;

        SoundEffect(String name) {
            this.name = name;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }

    /** No effect for an empty name. */
    public static SoundEffect create(String name) {
        return name == null || name.isEmpty() ? null : new SoundEffect(name);
    }
}
