/*
 * Checks that the NetworkErrorObserver and DataErrorObserver singletons both show the same network
 * failure toast on true and show nothing on false.
 */
package torrazo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ui.observer.DataErrorObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorObserverTest {

    @Test
    public void trueShowsTheNetworkToastAndFalseNothing() {
        NetworkErrorObserver.INSTANCE.onChanged(false);
        DataErrorObserver.INSTANCE.onChanged(false);
        assertNull(ShadowToast.getLatestToast());
        NetworkErrorObserver.INSTANCE.onChanged(true);
        assertEquals("Network connection failed, please try again", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts first proves that the second message comes from DataErrorObserver
        // itself.
        ShadowToast.reset();
        DataErrorObserver.INSTANCE.onChanged(true);
        assertEquals("Network connection failed, please try again", ShadowToast.getTextOfLatestToast());
    }
}
