/*
 * Stand-in for the engine's language manager: the keyboard's current language, set when the
 * keyboard service starts.
 */
package h0;

public final class LanguageManager {

    public static final LanguageManager instance = new LanguageManager();

    public String currentLanguage;
}
