package themes;

/** Where a theme list that wants to hear of new themes leaves its callback. */
public final class ThemeRepository {

    public static final class Holder {
        public static final ThemeRepository INSTANCE = new ThemeRepository();
    }

    public RefreshCallback callback;
}
