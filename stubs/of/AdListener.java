/*
 * Stand-in for the ad SDK's listener: what an ad tells the app.
 */
package of;

public class AdListener {

    public void onAdLoaded(String oid) {
    }

    public void onRewardEarned(String oid) {
    }

    public void onAdFailed(String oid) {
    }
}
