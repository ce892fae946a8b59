package torrazo;

/** Where the custom theme's picture came from; null for the user's own picture. */
public final class ThemeImageSource {

    public static String url;
}
