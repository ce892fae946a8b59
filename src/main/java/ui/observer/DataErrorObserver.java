/*
 * Shows a short network connection error toast through the app-wide context whenever the observed
 * value is true. False does nothing, and a null value fails on unboxing.
 */
package ui.observer;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import app.AppContext;

public final class DataErrorObserver implements Observer {

    public static final DataErrorObserver INSTANCE = new DataErrorObserver();

    @Override
    public final void onChanged(Object o) {
        Boolean dataError = (Boolean) o;
        if (dataError) {
            Toast.makeText(AppContext.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }

}
