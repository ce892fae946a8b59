/*
 * Loads the home background drawable into an ImageView through Glide, center-cropped and tied to
 * the activity's lifecycle.
 */
package imaging;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

public final class ShareTargets {

    /** The home's background picture. */
    public static void loadBackground(Activity activity, ImageView imageView) {
        Glide.with(activity).load(R.drawable.bg_home).centerCrop().into(imageView);
    }
}
