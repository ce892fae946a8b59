package tabs;

import android.graphics.Color;

import kotlin.Pair;

/** The home tabs' look: colours and text sizes, selected first. */
public final class TabConfig {

    public static final Pair<Float, Float> defaultTextSizes = new Pair<>(16f, 14f);

    public static Pair<Integer, Integer> defaultColors() {
        return new Pair<>(Color.WHITE, 0xB3FFFFFF);
    }
}
