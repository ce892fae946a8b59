package qc;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.TorraZoSaveActivity;

public final class AdStateObserver implements Observer<Boolean> {

    public final Object target;

    public final int type;

    public AdStateObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 2) {
            ((TorraZoSaveActivity) target).refreshAdUnlockState();
        }
    }
}
