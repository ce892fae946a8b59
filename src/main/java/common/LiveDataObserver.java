/*
 * Observer that switches the download dialog it is given as target into its finished layout when a
 * true result arrives.
 */
package common;

import androidx.lifecycle.Observer;

import download.DownloadProgressBinding;
import download.DownloadProgressDialog;

import util.ViewUtils;

public final class LiveDataObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public LiveDataObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean done) {
        // Only type 7 acts, and only on true. False and null leave the progress views as they are.
        if (type == 7 && Boolean.TRUE.equals(done)) {
            // The pack is saved: the done mark and the action replace the progress.
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
            // The dialog's binding field must already be set when a true value arrives, or reading
            // its views fails.
            ViewUtils.show(binding.ivDownloadComplete);
            ViewUtils.show(binding.tvAction);
            ViewUtils.hide(binding.loadingBar);
            ViewUtils.hide(binding.pbDownloadPercent);
            ViewUtils.hide(binding.tvDownloadPercent);
        }
    }
}
