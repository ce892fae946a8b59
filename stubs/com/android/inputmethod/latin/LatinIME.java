/*
 * Stand-in for the input-method engine's service: the system lists it as this app's keyboard; it
 * sets the keyboard's language, records each new text on the system clipboard as a clip in the
 * clipboard repository while it runs, and commits the text of a clipboard event (code 17) to the
 * current input.
 */
package com.android.inputmethod.latin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import clipboard.ClipboardRepository;
import com.bralerix.model.app.ClipBoardItem;
import events.ClipboardEvent;
import h0.LanguageManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LatinIME extends InputMethodService {

    public static LatinIME instance;

    /** The engine's input state. */
    public final class InputController {
        public int resets;

        public void resetInput() {
            resets++;
            InputConnection input = getCurrentInputConnection();
            if (input != null) {
                input.finishComposingText();
            }
        }
    }

    public final InputController inputController = new InputController();

    private ClipboardManager clipboard;

    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = () -> {
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipBoardItem item = new ClipBoardItem();
        for (ClipBoardItem old : ClipboardRepository.getInstance().getAll()) {
            item.id = Math.max(item.id, old.id);
        }
        item.id++;
        item.content = text.toString();
        item.setTimestamp(System.currentTimeMillis());
        ClipboardRepository.getInstance().update(item);
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LanguageManager.instance.currentLanguage = Locale.getDefault().toLanguageTag();
        EventBus.getDefault().register(this);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public void onDestroy() {
        clipboard.removePrimaryClipChangedListener(clipListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ClipboardEvent event) {
        InputConnection input = getCurrentInputConnection();
        if (event.code == 17 && input != null) {
            input.commitText(event.text, 1);
        }
    }
}
