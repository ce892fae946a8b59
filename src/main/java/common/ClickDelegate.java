/*
 * Observer that pushes download progress into the bar and percent label of the download dialog it
 * is given as target.
 */
package common;

import androidx.lifecycle.Observer;

import download.DownloadProgressBinding;
import download.DownloadProgressDialog;

public final class ClickDelegate implements Observer<Integer> {

    public final Object target;

    public final int type;

    public ClickDelegate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Integer progress) {
        // Only type 8 acts, and null values are skipped. A value of 42 sets the bar to 42 and the
        // label to "42%".
        if (type == 8 && progress != null) {
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
            binding.pbDownloadPercent.setProgress(progress);
            binding.tvDownloadPercent.setText(progress + "%");
        }
    }
}
