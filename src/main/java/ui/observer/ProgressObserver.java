/*
 * For type code 1, copies each non-null progress value into the save screen's loading view; nulls
 * and other type codes are ignored.
 */
package ui.observer;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;

public final class ProgressObserver implements Observer<Integer> {

    public final Object target;

    public final int type;

    public ProgressObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Integer value) {
        if (type == 1 && value != null) {
            ((TorraZoSaveActivity) target).getBinding().loadingIV.setProgress(value);
        }
    }
}
