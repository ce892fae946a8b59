/*
 * Handles the popular-fonts response for a ZalleRioPanel. It filters out remote fonts whose
 * preview matches a local font, then appends the rest to the panel's popular adapter until it
 * holds eleven entries. It adds a "more" action item once that cap is reached and refreshes the
 * adapter. A network error shows a toast instead.
 */
package zallerio;

import android.text.TextUtils;

import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import common.CoolFontManager;

import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;

import util.ToastUtils;

public final class ZalleRioResultCallback extends RequestManager.Callback {
    public final ZalleRioPanel owner;

    public ZalleRioResultCallback(ZalleRioPanel zalleRioPanel) {
        super();
        this.owner = zalleRioPanel;
    }

    @Override
    public final void onSuccess(Call call, Object response) {
        // A null data payload, a missing adapter, or a null or empty font list leaves the panel
        // unchanged.
        ZalleRioEntity cannedEntity = (ZalleRioEntity) ((ResultData) response).data;
        if (cannedEntity != null) {
            ZalleRioPanel panel = this.owner;
            List<ZalleRioResouce> fonts = cannedEntity.getList();
            if (panel.popularAdapter != null && fonts != null && !fonts.isEmpty()) {
                // This is the adapter's own list, edited in place, and notifyDataSetChanged below
                // makes the list redraw from it.
                List<Item> cannedList = panel.popularAdapter.items;
                List<ZalleRioResouce> onFires = CoolFontManager.getInstance().getLocalFonts();
                // Drop remote fonts whose preview is already present locally
                ListIterator<ZalleRioResouce> iterator = fonts.listIterator();
                while (iterator.hasNext()) {
                    ZalleRioResouce res = iterator.next();
                    if (!TextUtils.isEmpty(res.mPreview)) {
                        for (ZalleRioResouce local : onFires) {
                            if (res.mPreview.equals(local.mPreview)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }

                for (ZalleRioResouce source : fonts) {
                    // For example, the list starts with 1 action item, and 15 remote fonts minus 3
                    // matches leaves 12. The loop adds 10 of them to reach 11 and then stops.
                    if (cannedList.size() >= 11) {
                        break;
                    }
                    cannedList.add(new ZalleRioItem(source));
                }
                // In that example the "more" item becomes the 12th entry, with the same "popular"
                // tag as the leading action item.
                if (cannedList.size() >= 11) {
                    cannedList.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false,
                            R.drawable.ic_kb_menu_more, "popular"));
                }
                panel.popularAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final void onError() {
        ToastUtils.show(R.string.connection_error_network);
    }
}
