package download;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The download dialog's state, kept in the detail page's store. */
public final class DownloadViewModel extends ViewModel {

    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();

    /** True once the pack is saved. */
    public final MutableLiveData<Boolean> downloadResult = new MutableLiveData<>();

    /** False when the download failed. */
    public final MutableLiveData<Boolean> downloadState = new MutableLiveData<>();
}
