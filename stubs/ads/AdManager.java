/*
 * Stand-in for the ad SDK's manager: one ad per placement, loaded at once when asked (its listener
 * hears of the load on the main looper, after the asking call returns); banners and native ads show
 * nothing in their containers.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    private final Map<String, AdHandle> ads = new HashMap<>();

    public AdHandle getAd(String placement) {
        AdHandle ad = ads.get(placement);
        if (ad == null) {
            ad = new AdHandle(placement);
            ads.put(placement, ad);
        }
        return ad;
    }

    public AdHandle getAdHandle(String placement) {
        return ads.get(placement);
    }

    public AdHandle getLoadedAd(String placement) {
        AdHandle ad = ads.get(placement);
        return ad != null && ad.loaded ? ad : null;
    }

    public void loadAd(Context context, String placement, Object extra) {
        AdHandle ad = getAd(placement);
        ad.loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.listener != null) {
                ad.listener.onAdLoaded(placement);
            }
        });
    }

    public void preload(Context context, String placement, Object extra) {
        loadAd(context, placement, extra);
    }

    public void prepare(Context context, String placement, Object extra) {
        loadAd(context, placement, extra);
    }

    public void showAd(ViewGroup container, String placement, Object extra, Activity activity) {
        getAd(placement);
    }

    public void show(ViewGroup container, String placement, Object extra, Activity activity) {
        showAd(container, placement, extra, activity);
    }

    public void showBanner(ViewGroup container, String placement, Object extra, Activity activity) {
        showAd(container, placement, extra, activity);
    }

    public void loadNative(ViewGroup container, String placement, Object extra, Activity activity) {
        showAd(container, placement, extra, activity);
    }
}
