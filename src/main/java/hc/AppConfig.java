/*
 * Static app settings: the distribution channel, an app key, and the device's Android ID read
 * through the app context.
 */
package hc;

import android.provider.Settings;

import com.bralerix.plugin.manager.App;

public final class AppConfig {

    public static String channel = "google_play";

    public static String appKey = "";

    public static String getDeviceUid() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
