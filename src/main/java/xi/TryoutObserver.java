package xi;

import androidx.lifecycle.Observer;

import af.ThemeManager;

/**
 * When the try-out screen starts, the theme store reads its saved themes again.
 */
public final class TryoutObserver implements Observer<Boolean> {

    public static final TryoutObserver INSTANCE = new TryoutObserver();

    @Override
    public void onChanged(Boolean started) {
        if (Boolean.TRUE.equals(started)) {
            ThemeManager.instance.refreshThemeList();
        }
    }
}
