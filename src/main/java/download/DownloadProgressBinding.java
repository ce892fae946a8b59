/*
 * Holds final references to the download dialog's views under a LinearLayout root: an ad frame, a
 * loading bar, a percent bar with its label, a done mark, an action label and a blocking view. The
 * observers in common reach them through the dialog's binding field. Progress goes to the bar and
 * label, and a finished result swaps those for the done mark and the action label.
 */
package download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DownloadProgressBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView ivDownloadComplete;
    public final ProgressBar loadingBar;
    public final ProgressBar pbDownloadPercent;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvDownloadPercent;
    public final View viewBlocking;

    /**
     * Stores the eight views as given; nothing is looked up or checked.
     */
    public DownloadProgressBinding(LinearLayout root, FrameLayout adContainer, AppCompatImageView ivDownloadComplete,
            ProgressBar loadingBar, ProgressBar pbDownloadPercent, AppCompatTextView tvAction,
            AppCompatTextView tvDownloadPercent, View viewBlocking) {
        this.root = root;
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.viewBlocking = viewBlocking;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
