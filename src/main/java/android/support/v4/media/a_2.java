package android.support.v4.media;

import manager.BoardManager;

public final class a_2 {

    /** Whether the keyboard's floating layout is on. */
    public static boolean i() {
        return BoardManager.getInstance().isMenuLayoutEnabled();
    }
}
