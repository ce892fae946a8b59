/*
 * Holds a theme detail page's state: the theme and preview address filled in by LoadThemeTask, the
 * package it stands for, and LiveData for loading, missing, error and download events.
 * downloadTextStatus merges three sources into one DownloadStatus. updateDownloadStatus recomputes
 * that status from the theme store and the download tracker, using the previous value to tell a
 * failure apart.
 */
package download;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import af.ThemeManager;

import com.bralerix.plugin.manager.App;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import sm.AnalyticsHelper;
import tracker.ThemeDownloadTracker;
import tracking.EventData;

import analytics.Analytics;

/**
 * The detail page's theme and where its pack download stands.
 */
public final class ThemeDetailViewModel extends ViewModel {

    public String downloadUrl;

    /**
     * Starts empty so that LoadThemeTask can tell whether a package was already chosen before the
     * server answered.
     */
    public String realPkg = "";

    public String source = "";

    public boolean keyboardVipSource;

    public final MutableLiveData<Theme> themeInfoLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> urlObserver = new MutableLiveData<>();

    public final MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> notExistLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    /**
     * showTipLiveData is this same object, so a value set through either name reaches the
     * observers of both.
     */
    public final MutableLiveData<Boolean> exportErrorLiveData = new MutableLiveData<>();

    /** A failed download that asks for the tip raises the export error. */
    public final MutableLiveData<Boolean> showTipLiveData = exportErrorLiveData;

    public final MutableLiveData<Boolean> justThisOneSuccessLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> downloadProgressLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> downloadingLiveData = new MutableLiveData<>();

    public final MediatorLiveData<DownloadStatus> downloadTextStatus = new MediatorLiveData<>();

    public ThemeDetailViewModel() {
        // Any progress value, whatever its number, sets the status to DOWNLOADING.
        downloadTextStatus.addSource(downloadProgressLiveData, progress -> downloadTextStatus.setValue(DownloadStatus.DOWNLOADING));
        downloadTextStatus.addSource(downloadingLiveData, downloading -> {
            if (downloading) {
                downloadTextStatus.setValue(DownloadStatus.DOWNLOADING);
            }
        });
        // Any value, true or false, sets the status to NONE.
        downloadTextStatus.addSource(notExistLiveData, missing -> downloadTextStatus.setValue(DownloadStatus.NONE));
    }

    /** Derives the status from the theme store and the downloads under way. */
    public void updateDownloadStatus() {
        // The previous status is read first, because both the FAILED choice and the success signal
        // depend on it.
        DownloadStatus before = downloadTextStatus.getValue();
        DownloadStatus status;
        // Checks run from most to least settled. Example: a package that is both installed and has
        // a saved pack reads INSTALLED.
        if (ThemeManager.instance.isInstalled(realPkg)) {
            status = DownloadStatus.INSTALLED;
        } else if (ThemeManager.instance.findPackTheme(realPkg) != null) {
            status = DownloadStatus.DOWNLOADED;
        } else if (ThemeDownloadTracker.getInstance().isDownloading(realPkg)) {
            status = DownloadStatus.DOWNLOADING;
        } else if (before == DownloadStatus.DOWNLOADING || before == DownloadStatus.FAILED) {
            status = DownloadStatus.FAILED;
        } else {
            status = text.Strings.isBlank(downloadUrl) ? DownloadStatus.NONE : DownloadStatus.DOWNLOAD;
        }
        // Fires only on the step from DOWNLOADING straight to DOWNLOADED. An INSTALLED result does
        // not fire it.
        if (before == DownloadStatus.DOWNLOADING && status == DownloadStatus.DOWNLOADED) {
            justThisOneSuccessLiveData.setValue(Boolean.TRUE);
        }
        downloadTextStatus.setValue(status);
    }

    /** The setup flow shows this app's own keyboard. */
    public void fetchSetupTheme(Object unused) {
        // Sets only the package. The status reflects it only once updateDownloadStatus runs again.
        realPkg = App.getContext().getPackageName();
    }

    public void clickTryout(Context context, String from, boolean setupFlow) {
        // The event carries realPkg as key and the caller's origin as source. setupFlow only picks
        // the event name.
        EventData.Builder params = AnalyticsHelper.createParams(context).put("key", realPkg).put("source", from);
        Analytics.logEvent(context, "theme_detail_page", setupFlow ? "setup_tryout" : "tryout", params);
    }
}
