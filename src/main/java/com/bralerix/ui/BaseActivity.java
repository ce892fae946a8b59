/*
 * Base activity for the app's screens. During onCreate it runs the applyWindowInsets hook and then
 * sets the window title from getPageTitle, both of which subclasses may override.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: window setup before the content, the page title after it.
 */
public class BaseActivity extends AppCompatActivity {

    public String getPageTitle() {
        return null;
    }

    /**
     * The framework's content frame, which holds whatever setContentView added.
     */
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    public void applyWindowInsets() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowInsets();
        String title = getPageTitle();
        // A null title, which is the default, leaves the activity's existing title in place.
        if (title != null) {
            setTitle(title);
        }
    }

    public final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
