package download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** The download dialog's view models live in its page's store. */
public final class DownloadProgressDialog$c implements Function0<ViewModelStore> {

    public final Fragment fragment;

    public DownloadProgressDialog$c(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
