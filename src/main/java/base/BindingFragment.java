/*
 * A fragment base that inflates its binding in onCreateView, then runs setupViews, setupListeners
 * and bindListeners once the view exists. It reports the preview as visible only while the page is
 * both resumed and not hidden, from onResume, onPause and onHiddenChanged.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A page shown through a view binding; the preview runs while the page is shown.
 */
public abstract class BindingFragment extends Fragment {

    public ViewBinding binding;

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group);

    public void setupViews() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void onPreviewVisibilityChanged(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page resumed while hidden reports false.
        onPreviewVisibilityChanged(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        onPreviewVisibilityChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing can happen while paused: showing a paused page reports false, and the
        // next onResume reports true.
        onPreviewVisibilityChanged(!hidden && isResumed());
    }
}
