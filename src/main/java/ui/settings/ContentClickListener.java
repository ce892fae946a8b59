package ui.settings;

import android.view.View;

import app.AppContext;

/** A tap on a clip's text hands the text to the holder, which sends it to the input. */
public final class ContentClickListener implements View.OnClickListener {

    public final ClipboardSettingsHolder.ClipboardAdapter adapter;

    public final String content;

    public ContentClickListener(ClipboardSettingsHolder.ClipboardAdapter adapter, String content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        v.setTag(content);
        adapter.getSettingsHolder().onClick(v);
        AppContext.getInstance().recordInteraction();
    }
}
