/*
 * Stand-in for the ad SDK's ad of one placement: it loads at once and shows nothing; a rewarded
 * placement reports the reward to its listener when it is shown.
 */
package ads;

import android.app.Activity;

import of.AdListener;

public final class AdHandle {

    public final String placement;

    public boolean loaded;

    public AdListener listener;

    public AdHandle(String placement) {
        this.placement = placement;
    }

    public boolean isReady(Object extra) {
        return loaded;
    }

    public boolean isLoaded(Object extra) {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (placement.contains("rewarded") && listener != null) {
            listener.onRewardEarned(placement);
        }
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void removeListener(AdListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void release(Activity activity) {
        loaded = false;
    }
}
