/*
 * Feeds a ViewPager a fixed 300 preview pages, each inflated from the detail item layout and
 * labelled by share target. ShareTargets classifies each position as WhatsApp, Telegram or all,
 * and that choice sets the title text, tag background and screenshot together. Pages are added to
 * the container when created and removed when destroyed, with the page view itself serving as the
 * key object.
 */
package ui.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import share.ShareTargets;

public final class PreviewPagerAdapter extends PagerAdapter {

    @Override
    public final int getCount() {
        // Fixed count with no backing data, so positions 0 to 299 are all classified only by
        // ShareTargets.
        return 300;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Holds because instantiateItem returns the root view itself as the key.
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.detail_item, container, false);
        // Tracks the ID currently being looked up, so the exception names the first required child
        // missing from the layout.
        int missingId = R.id.previewIV;
        ImageView previewIV = (ImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
        if (previewIV != null) {
            missingId = R.id.titleTV;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(view, R.id.titleTV);
            if (titleTV != null) {
                LinearLayout root = (LinearLayout) view;
                int previewRes;
                int tagColor;
                // The WhatsApp check runs first, so a position both checks accept is shown as
                // WhatsApp. A position neither accepts gets the all styling.
                if (ShareTargets.isWhatsApp(position)) {
                    titleTV.setText(R.string.whatsapp);
                    tagColor = R.drawable.bg_keyboard_more_tag_wa;
                    previewRes = R.drawable.keyboard_preview_screenshot_wa;
                } else if (ShareTargets.isTelegram(position)) {
                    titleTV.setText(R.string.telegram);
                    tagColor = R.drawable.bg_keyboard_more_tag_tg;
                    previewRes = R.drawable.keyboard_preview_screenshot_tg;
                } else {
                    titleTV.setText(R.string.all);
                    tagColor = R.drawable.bg_keyboard_more_tag_all;
                    previewRes = R.drawable.keyboard_preview_screenshot;
                }
                previewIV.setImageResource(previewRes);
                titleTV.setBackgroundResource(tagColor);
                container.addView(root, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return root;
            }
        }
        // Reached only when previewIV or titleTV is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
