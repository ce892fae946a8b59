/*
 * A click listener whose type picks the action. Type 7 opens the theme save screen from a fragment
 * and passes a fresh CustomTheme as the custom_theme extra. Other types do nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralerix.themecreator.TorraZoSaveActivity;
import com.bralerix.themecreator.model.CustomTheme;

public final class DiyActionClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public DiyActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 7) {
            // A new custom theme goes to its save screen.
            Fragment fragment = (Fragment) target;
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            fragment.startActivity(new Intent(fragment.requireContext(), TorraZoSaveActivity.class)
                    .putExtra("custom_theme", new CustomTheme()));
        }
    }
}
