/*
 * Stand-in for the engine's board controller: which boards are shown, the keyboard's board view,
 * and the keyboard's toasts. Split needs a wide screen: a tablet or landscape.
 */
package board;

import android.content.res.Configuration;
import android.widget.Toast;

import boards.BoardType;

import com.bralerix.plugin.manager.App;

import java.util.EnumSet;
import java.util.Set;

import manager.BoardManager;
import views.BoardView;

public final class BoardController {

    public static final Set<BoardType> shown = EnumSet.noneOf(BoardType.class);

    private static BoardView inputView;

    public static boolean isSplitSupported() {
        Configuration config = App.getContext().getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600 || config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void showBoard(BoardType type, Object extra) {
        shown.add(type);
    }

    public static void hideBoard(BoardType type) {
        shown.remove(type);
    }

    public static Object getBoardView(BoardType type) {
        if (type == BoardType.BOARD_INPUT && inputView == null) {
            inputView = new BoardView(App.getContext());
        }
        return type == BoardType.BOARD_INPUT ? inputView : null;
    }

    public static BoardManager getBoardManager() {
        return BoardManager.getInstance();
    }

    public static void showToast(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
