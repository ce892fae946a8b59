/*
 * Stand-in for the engine's key-sound player: keeps the sound effect that key presses play.
 */
package h0;

import lg.SoundEffectFactory;

public final class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public SoundEffectFactory.SoundEffect soundEffect;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void setSoundEffect(SoundEffectFactory.SoundEffect effect) {
        soundEffect = effect;
    }
}
