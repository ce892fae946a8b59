package text;

public final class Strings {

    /** Whether the text is null, empty or only blanks. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
