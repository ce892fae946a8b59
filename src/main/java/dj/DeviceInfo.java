package dj;

import android.content.Context;
import android.os.Build;

import ug.DisplayUtils;

public final class DeviceInfo {

    public static String getSummary() {
        return "Brand = " + Build.BRAND + "\nModel = " + Build.MODEL + "\nAndroid = " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }

    public static int getKeyboardHeight(Context context) {
        return DisplayUtils.dpToPx(context, 260f);
    }
}
