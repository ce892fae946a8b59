/*
 * For type code 1, shares the clip text as plain text through the system chooser, started from the
 * clipboard settings holder's context. The chooser carries FLAG_ACTIVITY_NEW_TASK, which Android
 * requires when that context is not an activity. Other type codes do nothing.
 */
package share;

import android.content.Intent;
import android.view.View;

import ui.settings.ClipboardSettingsHolder;

public final class ShareClickListener implements View.OnClickListener {

    public final Object target;

    public final String content;

    public final int type;

    public ShareClickListener(Object target, String content, int type) {
        this.target = target;
        this.content = content;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            // A clip goes to the send chooser.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
            ((ClipboardSettingsHolder.ClipboardAdapter) target).getSettingsHolder().context
                    .startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
