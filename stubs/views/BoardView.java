/*
 * Stand-in for the engine's keyboard board view: keeps whether it shows the one-hand layout.
 */
package views;

import android.content.Context;
import android.view.View;

public final class BoardView extends View {

    public boolean oneHand;

    public BoardView(Context context) {
        super(context);
    }

    public void applyOneHandLayout() {
        oneHand = true;
    }

    public void restoreFullLayout() {
        oneHand = false;
    }
}
