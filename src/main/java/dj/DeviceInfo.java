/*
 * Static helpers that give a three-line text of brand, model, and Android release with API level.
 * They also give a height of 260 dp converted to pixels.
 */
package dj;

import android.content.Context;
import android.os.Build;

import util.DensityUtils;

public final class DeviceInfo {

    public static String getSummary() {
        return "Brand = " + Build.BRAND + "\nModel = " + Build.MODEL + "\nAndroid = " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }

    public static int getKeyboardHeight(Context context) {
        return DensityUtils.dpToPx(context, 260f);
    }
}
