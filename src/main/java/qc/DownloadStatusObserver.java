/*
 * An observer of a theme pack's download status on the theme detail screen. Type 5 updates the
 * action and download buttons, the percent bar and text, and the download progress dialog. It
 * returns early for other types, for a null status, and while the screen is in its setup flow. It
 * reads progress from the theme view model and forwards it to the dialog's view model. That model
 * also receives the done or failed result.
 */
package qc;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import databinding.ThemeDetailBinding;
import download.DownloadProgressDialog;
import download.DownloadStatus;
import download.DownloadViewModel;

public final class DownloadStatusObserver implements Observer<DownloadStatus> {

    public final Object target;

    public final int type;

    public DownloadStatusObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    private static int visible(boolean shown) {
        // GONE removes the view from the layout instead of leaving an empty gap.
        return shown ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onChanged(DownloadStatus status) {
        // The cast runs before the type check, so target must be a ThemeDetailActivity whatever
        // the type.
        ThemeDetailActivity activity = (ThemeDetailActivity) target;
        if (type != 5 || status == null || activity.isSetupFlow()) {
            return;
        }
        // The action and download buttons, the percent while the pack downloads, then the done state.
        ThemeDetailBinding binding = activity.getBinding();
        boolean downloading = status == DownloadStatus.DOWNLOADING;
        boolean done = status == DownloadStatus.INSTALLED || status == DownloadStatus.DOWNLOADED;
        // Labels are indexed by ordinal. The array must list one label per DownloadStatus constant
        // in declaration order; for example, the third constant shows download. More than six
        // constants throws ArrayIndexOutOfBoundsException.
        int[] labels = {R.string.apply, R.string.apply, R.string.download, R.string.download, R.string.not_available, R.string.retry};
        binding.tvAction.setText(labels[status.ordinal()]);
        binding.tvAction.setVisibility(visible(!downloading));
        // The download button shows only for DOWNLOAD and FAILED.
        binding.tvDownload.setVisibility(visible(status == DownloadStatus.DOWNLOAD || status == DownloadStatus.FAILED));
        binding.ivDownloadComplete.setVisibility(visible(done));
        binding.pbDownloadPercent.setVisibility(visible(downloading));
        binding.tvDownloadPercent.setVisibility(visible(downloading));
        Integer progress = activity.getThemeViewModel().downloadProgressLiveData.getValue();
        // Null counts as 0 and negatives clamp to 0, so -5 shows "0%". Values above 100 are not
        // clamped.
        int percent = progress == null ? 0 : Math.max(0, progress);
        binding.pbDownloadPercent.setProgress(percent);
        binding.tvDownloadPercent.setText(percent + "%");
        DownloadViewModel dialogModel = activity.getSecondaryViewModel();
        if (downloading) {
            // The tag lookup stops a second dialog when the status is posted again during a
            // download.
            if (activity.getSupportFragmentManager().findFragmentByTag("download") == null) {
                // showNow commits at once, so the next status change already finds the tag.
                new DownloadProgressDialog().showNow(activity.getSupportFragmentManager(), "download");
            }
            dialogModel.downloadProgress.setValue(percent);
        } else if (done) {
            dialogModel.downloadResult.setValue(Boolean.TRUE);
        } else if (status == DownloadStatus.FAILED) {
            dialogModel.downloadState.setValue(Boolean.FALSE);
        }
    }
}
