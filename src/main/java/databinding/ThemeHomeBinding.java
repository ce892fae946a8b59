/*
 * Holds final references to a RecyclerView and a StatusPageView under a FrameLayout root.
 * ClickDelegate in delegates reads statusPage through this binding to show the loading and error
 * states.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class ThemeHomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerList;
    public final StatusPageView statusPage;

    public ThemeHomeBinding(FrameLayout root, RecyclerView recyclerList, StatusPageView statusPage) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
