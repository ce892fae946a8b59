/*
 * Supplies a ViewModelStore lazily: each call asks the owner producer for its owner and returns
 * that owner's store, so the owner is found when the store is needed.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class KeyboardHomeStoreProducer implements Function0<ViewModelStore> {

    public final Function0<ViewModelStoreOwner> owner;

    public KeyboardHomeStoreProducer(Function0<ViewModelStoreOwner> owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
