/*
 * Observer for the save activity with two modes. Type 0 finishes the activity on true unless it is
 * already finishing, so repeated trues finish it once. Type 1 shows a long toast for a string
 * resource id.
 */
package torrazo;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;

public final class DiyErrorObserver implements Observer<Object> {

    public final Object target;

    public final int type;

    public DiyErrorObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        TorraZoSaveActivity activity = (TorraZoSaveActivity) target;
        if (type == 0 && Boolean.TRUE.equals(value) && !activity.isFinishing()) {
            activity.finish();
        } else if (type == 1 && value != null) {
            // The value must be an Integer resource id; any other non-null type fails the cast.
            Toast.makeText(activity, (Integer) value, Toast.LENGTH_LONG).show();
        }
    }
}
