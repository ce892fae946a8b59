/*
 * A dialog base whose subclasses supply the binding and set up views and observers: onCreateView
 * inflates and keeps the binding, and onViewCreated calls initViews before initObservers.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A dialog shown through a view binding: views set up first, then observers.
 */
public abstract class BaseBindingDialogFragment extends BaseDialogFragment {

    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup group);

    public abstract void initViews();

    public abstract void initObservers();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up first so that observers which fire at once find them ready.
        initViews();
        initObservers();
    }
}
