package dj;

import android.os.Build;

public final class DeviceInfo {

    public static String getSummary() {
        return "Brand = " + Build.BRAND + "\nModel = " + Build.MODEL + "\nAndroid = " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }
}
