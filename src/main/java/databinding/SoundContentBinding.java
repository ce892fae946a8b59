/*
 * Unlike the other bindings, it finds its progress bar, progress label and completed view itself,
 * by id under the LinearLayout it is given. Its two setters write straight into those views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SoundContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final View completedView;

    public SoundContentBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null when an id is absent under root, and the setters below would
        // then fail on first use.
        progressBar = root.findViewById(com.ikeyboard.theme.grim.reaper.skull.love.R.id.progressBar);
        progressText = root.findViewById(com.ikeyboard.theme.grim.reaper.skull.love.R.id.progressText);
        completedView = root.findViewById(com.ikeyboard.theme.grim.reaper.skull.love.R.id.completedView);
    }

    /**
     * progress is unboxed for setProgress, so passing null throws a NullPointerException.
     */
    public void setProgress(Integer progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
