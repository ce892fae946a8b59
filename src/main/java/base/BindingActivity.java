/*
 * onCreate gets the binding from inflateBinding and makes its root the content view. It then calls
 * initViews, setupViews, initData and observeData in that order and logs; onActivityReady follows
 * in onPostCreate. Subclasses must override createBinding, because the default throws.
 */
package base;

import android.os.Bundle;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.BaseActivity;

/**
 * A screen shown through a view binding; each hook runs at the step its name says.
 */
public abstract class BindingActivity<T extends ViewBinding> extends BaseActivity {

    private T binding;

    public boolean destroyed;

    public T getBinding() {
        return binding;
    }

    public ViewBinding createBinding() {
        throw new IllegalStateException("no binding");
    }

    public ViewBinding createViewBinding() {
        return createBinding();
    }

    /**
     * The unchecked cast holds only if createBinding returns a binding of type T.
     */
    @SuppressWarnings("unchecked")
    public T inflateBinding() {
        return (T) createViewBinding();
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public void observeData() {
    }

    public void onActivityReady() {
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public String getPageName() {
        return getLogTag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initViews();
        setupViews();
        initData();
        observeData();
        Log.d(getLogTag(), getPageName() + " created");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onActivityReady();
    }

    @Override
    protected void onDestroy() {
        // destroyed is set before the superclass tears down, so code that checks it sees true
        // during destruction.
        destroyed = true;
        super.onDestroy();
    }
}
