/*
 * Observer that mirrors a load state onto the status page of the home fragment it is given as
 * target. It reaches the page through the fragment's ThemeHomeBinding.
 */
package delegates;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;

import com.bralerix.ui.weiget.StatusPageView;

import databinding.ThemeHomeBinding;
import state.LoadState;

public final class ClickDelegate implements Observer<LoadState> {

    public final Object target;

    public final int type;

    public ClickDelegate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(LoadState state) {
        // Only type 5 acts. LOADING shows the loader and ERROR shows the error view. Any other
        // state, null included, hides both.
        if (type == 5) {
            StatusPageView statusPage = ((ThemeHomeBinding) ((ThemeHomeFragment) target).binding).statusPage;
            statusPage.setLoadingVisible(state == LoadState.LOADING);
            statusPage.setErrorVisible(state == LoadState.ERROR);
        }
    }
}
