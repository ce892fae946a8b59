/*
 * For type code 4, puts a clipboard row's swipe view back at translation zero; target must then be
 * that view holder, and other type codes do nothing.
 */
package tasks;

import ui.settings.ClipboardSettingsHolder;

public final class ContentPostRunnable implements Runnable {

    public final Object target;

    public final int type;

    public ContentPostRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 4) {
            // A bound row starts closed.
            ((ClipboardSettingsHolder.ClipboardViewHolder) target).getSwipeView().setTranslationX(0);
        }
    }
}
