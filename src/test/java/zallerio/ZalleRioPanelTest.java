/*
 * Robolectric tests of ZalleRioPanel's view. The first test checks that the panel's popular list
 * is filled from the catalogue server, ends in an action item, and leaves out a font already
 * stored in the "cool_fonts" preferences. The second checks that a request made while the server
 * is stopped ends in the network-failure toast.
 */
package zallerio;

import android.app.Activity;
import android.content.Context;

import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;

import server.CatalogueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static run.Start.until;

@RunWith(RobolectricTestRunner.class)
public class ZalleRioPanelTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own
     * KeyboardTryActivity, already taken through setup, to create the panel's view in.
     */
    private final Activity host = Robolectric.buildActivity(KeyboardTryActivity.class).setup().get();

    @Test
    public void popularFontsComeFromTheServerSkippingStoredOnesUpToTheCap() throws Exception {
        run.Start.server();
        // Two fonts are stored under "fonts" before the view is created; commit writes them at
        // once, so createView can read them.
        host.getSharedPreferences("cool_fonts", Context.MODE_PRIVATE).edit()
                .putString("fonts", "[{\"mName\":\"Bubble\",\"mPreview\":\"ⓑⓤⓑⓑⓛⓔ\"},"
                        + "{\"mName\":\"Bubble 2\",\"mPreview\":\"ⓑⓤⓑⓑⓛⓔ\"}]").commit();
        ZalleRioPanel panel = new ZalleRioPanel();
        panel.createView(host);
        assertEquals(3, panel.myZalleRioList.getAdapter().getItemCount());
        // The popular list is filled after createView returns, so the test waits for it to hold
        // more than one item before it checks the contents.
        until(() -> panel.popularAdapter.getItemCount() > 1);
        assertEquals(12, panel.popularAdapter.items.size());
        assertTrue(panel.popularAdapter.items.get(11) instanceof ZalleRioActionItem);
        // The stored "Bubble" font must be absent from the popular font items, even though the
        // server's list may offer it.
        assertTrue(panel.popularAdapter.items.stream().noneMatch(i -> i instanceof ZalleRioItem && ((ZalleRioItem) i).resource.mName.equals("Bubble")));
    }

    @Test
    public void aFailedRequestShowsTheNetworkToast() {
        // CatalogueServer.stop does nothing when no server runs, so this test gives the same
        // result whether or not the other test started the server.
        CatalogueServer.stop();
        new ZalleRioPanel().createView(host);
        // The toast comes only after the failed request, so the test waits for a toast before it
        // reads its text.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network connection failed, please try again", ShadowToast.getTextOfLatestToast());
    }
}
