/*
 * Builds a menu panel with two horizontal lists, one of popular fonts and one of locally found
 * fonts. The local list is filled at once from CoolFontManager. The popular list starts with one
 * action item and gets its fonts later from ZalleRioResultCallback, which reads popularAdapter
 * from this panel. That adapter is set before the request is enqueued. Both lists stop taking
 * fonts at eleven entries, and a list that reaches eleven gets a "more" action item appended.
 */
package zallerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.request.RequestManager;

import common.CoolFontManager;

import java.util.ArrayList;
import java.util.List;

import menu.BaseMenuPanel;

import af.ThemeManager;

public final class ZalleRioPanel extends BaseMenuPanel {
    public RecyclerView myZalleRioList;
    public RecyclerView popularList;
    /**
     * Read and extended by ZalleRioResultCallback after the font request returns. It stays null
     * until createView runs.
     */
    public ZalleRioItemAdapter popularAdapter;
    public Context context;

    @Override
    public final View createView(Context context) {
        this.context = context;
        // Inflated with the application context and no parent, so no parent layout parameters are
        // applied here.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        this.popularList = view.findViewById(R.id.rvPopular);
        this.myZalleRioList = view.findViewById(R.id.rvMyZalleRio);

        ThemeManager instance = ThemeManager.instance;
        // Only the theme named "Wind" recolors the two section titles, using its colorSuggested
        // value with 0 as the fallback.
        if ("Wind".equals(instance.currentTheme.name)) {
            TextView tvPopular = view.findViewById(R.id.tvPopular);
            TextView tvMyZalleRio = view.findViewById(R.id.tvMyZalleRio);
            int colorSuggested = instance.getColor("colorSuggested", 0);
            tvPopular.setTextColor(colorSuggested);
            tvMyZalleRio.setTextColor(colorSuggested);
        }

        // Adapter
        List<Item> cannedList = new ArrayList<>();
        // The popular list starts with this single action item. ZalleRioResultCallback appends
        // fonts after it up to 11 entries.
        ZalleRioActionItem actionItem = new ZalleRioActionItem(
                R.drawable.img_menu_zallerio_action_bg,
                false,
                R.drawable.ic_zallerio,
                "popular");
        cannedList.add(actionItem);
        ZalleRioItemAdapter adapter = new ZalleRioItemAdapter(cannedList);
        this.popularAdapter = adapter;
        RecyclerView recyclerView = this.popularList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        List<Item> myCannedList = new ArrayList<>();

        // Leads the local list and carries the "nomal" tag, unlike the popular list's "popular"
        // tag.
        actionItem = new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add,
                "nomal");
        myCannedList.add(actionItem);
        // A non-null lookup result is placed right after the action item, ahead of the local
        // fonts.
        ZalleRioResouce localOnFireRes = CoolFontManager.getInstance().findFont("");
        if (localOnFireRes != null) {
            myCannedList.add(new ZalleRioItem(localOnFireRes));
        }

        List<ZalleRioResouce> localChecked = CoolFontManager.getInstance().getLocalFonts();
        for (ZalleRioResouce source : localChecked) {
            // Checked before each add, so this loop never takes the list past 11 entries. For
            // example, the action item, one found font and 20 local fonts stop after 9 locals, at
            // size 11.
            if (myCannedList.size() >= 11) {
                break;
            }
            ZalleRioItem item = new ZalleRioItem(source);
            myCannedList.add(item);
        }
        // In the example above this appends a 12th entry. A list that ended shorter than 11 gets
        // no "more" item.
        if (myCannedList.size() >= 11) {
            actionItem = new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false,
                    R.drawable.ic_kb_menu_more, "nomal");
            myCannedList.add(actionItem);
        }

        MyZalleRioAdapter myAdapter = new MyZalleRioAdapter(myCannedList);
        RecyclerView recyclerView2 = this.myZalleRioList;
        recyclerView2.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setAdapter(myAdapter);
        // The request is asynchronous: createView returns before the response arrives, and the
        // callback fills popularAdapter afterwards.
        RequestManager.getInstance().getApi().getCoolFonts("1").enqueue(new ZalleRioResultCallback(this));
        // A clickable root consumes touches that reach it when no child handles them, and focus is
        // turned off in both modes.
        view.setClickable(true);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        return view;
    }
}
