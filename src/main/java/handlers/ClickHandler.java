package handlers;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;

    public final int type;

    public ClickHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 7) {
            // A tap beside the download dialog closes it; the download goes on.
            ((DialogFragment) target).dismiss();
        }
    }
}
