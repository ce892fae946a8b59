/*
 * Stand-in for the input-method engine's service: the system lists it as this app's keyboard; it
 * sets the keyboard's language, and commits the text of a clipboard event (code 17) to the
 * current input.
 */
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.InputConnection;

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

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LanguageManager.instance.currentLanguage = Locale.getDefault().toLanguageTag();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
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
