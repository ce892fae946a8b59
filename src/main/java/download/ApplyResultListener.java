/*
 * Fragment result listener bound to one detail activity. It looks only at the result_code_result
 * string in the bundle.
 */
package download;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** The download dialog asked to apply the theme: the try-out opens. */
public final class ApplyResultListener implements FragmentResultListener {

    public final ThemeDetailActivity activity;

    public ApplyResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Any other code, or a missing one, is ignored. The constant-first equals means a missing
        // string simply does not match.
        if ("apply_theme".equals(result.getString("result_code_result"))) {
            activity.openTryout("dialog");
        }
    }
}
