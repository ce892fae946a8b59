package menu;

import android.content.Context;
import android.view.View;

/** A panel of the keyboard's menu: the engine asks it for its view. */
public abstract class BaseMenuPanel {

    public abstract View createView(Context context);
}
