/*
 * Observer that closes the download dialog it is given as target when a false outcome arrives.
 */
package common;

import androidx.lifecycle.Observer;

import download.DownloadProgressDialog;

public final class EventObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public EventObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean ok) {
        // Only type 8 acts. True and null leave the dialog open, because Boolean.FALSE.equals is
        // used.
        if (type == 8 && Boolean.FALSE.equals(ok)) {
            // The download failed: the dialog closes; the page says so.
            ((DownloadProgressDialog) target).dismissAllowingStateLoss();
        }
    }
}
