/*
 * A single click listener serves several screens. The type picks the action, and target is cast to
 * that screen's activity on each click. A mismatched type and target therefore fails with
 * ClassCastException at click time. Types other than 1 and 8 do nothing.
 */
package fe;

import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.TorraZoSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import g2.AppSettings;
import gf.ActivityChecker;
import sm.AnalyticsHelper;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;

    public final int type;

    public ClickHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            // The preview switch shows or hides the keyboard of the custom theme.
            View keyboard = ((TorraZoSaveActivity) target).findViewById(R.id.preview_keyboard_1);
            // INVISIBLE keeps the keyboard's space in the layout, so neighbouring views do not
            // shift when it is hidden.
            keyboard.setVisibility(keyboard.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        } else if (type == 8) {
            // Activate: keyboard setup while it is needed, else the try field.
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            if (ActivityChecker.needsKeyboardSetup(activity)) {
                // The bundle tags the setup as coming from tryout and carries the screen's title
                // and package. The activity's launcher receives the result.
                AnalyticsHelper.launch(activity.launcher, SetupKeyboardActivity.factory.createIntent(activity,
                        AppSettings.buildSetupBundle("tryout", activity.getTitleText(), activity.packageName)));
            } else {
                activity.showPreviewOrWait();
            }
        }
    }
}
