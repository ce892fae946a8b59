package share;

/** Which chat app a wallpaper preview page shows: WhatsApp, Telegram, then all, in turn. */
public final class ShareTargets {

    public static boolean isWhatsApp(int position) {
        return position % 3 == 0;
    }

    public static boolean isTelegram(int position) {
        return position % 3 == 1;
    }
}
