package common;

import androidx.lifecycle.Observer;

import com.google.gson.internal.f;

import download.DownloadProgressBinding;
import download.DownloadProgressDialog;

public final class LiveDataObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public LiveDataObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean done) {
        if (type == 7 && Boolean.TRUE.equals(done)) {
            // The pack is saved: the done mark and the action replace the progress.
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
            f.g0(binding.ivDownloadComplete);
            f.g0(binding.tvAction);
            f.I(binding.loadingBar);
            f.I(binding.pbDownloadPercent);
            f.I(binding.tvDownloadPercent);
        }
    }
}
