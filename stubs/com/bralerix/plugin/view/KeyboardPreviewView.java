/*
 * Stand-in for the keyboard preview renderer: shows the "keyboard_preview" picture of the given
 * package's theme (this app's own when the theme is nowhere to be found) and keeps whether its
 * preview is running.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import af.ThemeInfo;
import af.ThemeManager;

public class KeyboardPreviewView extends AppCompatImageView {

    public String packageName = "";

    public boolean running;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    public void refresh() {
        ThemeInfo theme = ThemeManager.instance.findTheme(packageName);
        if (theme == null) {
            theme = ThemeManager.instance.findFallbackTheme(packageName);
        }
        setImageDrawable(theme.getDrawableByName("keyboard_preview"));
    }

    public void startPreview() {
        running = true;
    }

    public void stopPreview() {
        running = false;
    }

    public void resume() {
        startPreview();
    }

    public void pause() {
        stopPreview();
    }
}
