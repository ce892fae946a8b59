/*
 * Observer that shows a short network-error toast through the application context when it receives
 * true and does nothing on false. One shared INSTANCE serves every subscriber.
 */
package torrazo;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.AppContext;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver implements Observer {

    public static final NetworkErrorObserver INSTANCE = new NetworkErrorObserver();

    @Override
    public final void onChanged( Object obj ) {
        Boolean dataError = (Boolean) obj;
        // A null value fails this check with a NullPointerException before it can be unboxed.
        Intrinsics.checkNotNullExpressionValue( dataError, "dataError" );

        if ( dataError ) {
            Toast.makeText( AppContext.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT ).show();
        }
    }

}
