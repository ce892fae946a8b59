package download;

/** Where a theme of the detail page stands; handleDownloadAction relies on this order. */
public enum DownloadStatus {
    INSTALLED, DOWNLOADED, DOWNLOAD, DOWNLOADING, NONE, FAILED
}
