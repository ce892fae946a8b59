/*
 * View binding for the app settings screen. It holds the root LinearLayout, its toolbar and its
 * list, and returns the root to whoever inflated it.
 */
package qf;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAppSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerList1;
    public final Toolbar toolBar;

    public ActivityAppSettingsBinding(LinearLayout root, RecyclerView recyclerList1, Toolbar toolBar) {
        this.root = root;
        this.recyclerList1 = recyclerList1;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        // The return type is narrowed to LinearLayout, so callers need no cast.
        return root;
    }
}
