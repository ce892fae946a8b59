/*
 * Launch activity that puts a KeyboardHomeFragment into its content frame.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.KeyboardHomeFragment;

/** The launcher: shows the keyboard home. */
public final class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the old fragment, so adding another one
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeyboardHomeFragment()).commit();
        }
    }
}
