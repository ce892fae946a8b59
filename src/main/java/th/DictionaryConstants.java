package th;

public final class DictionaryConstants {

    public static int value;
}
