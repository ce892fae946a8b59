/*
 * Stand-in for the engine's keyboard loader: counts the reloads of the keyboard layout.
 */
package keyboard;

public final class KeyboardHelper {

    public static int reloads;

    public static void reload() {
        reloads++;
    }
}
