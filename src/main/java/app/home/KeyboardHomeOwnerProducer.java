package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The owner of a page's view models: the page itself. */
public final class KeyboardHomeOwnerProducer implements Function0<ViewModelStoreOwner> {

    public final Fragment fragment;

    public KeyboardHomeOwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
