/*
 * An activity whose layout is inflated into a view binding and whose progress LiveData is watched
 * by a LiveDataObserver.
 */
package com.bralerix.sound.ui;

import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import base.BindingActivity;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import databinding.SoundContentBinding;
import ui.observer.LiveDataObserver;

/** A key sound being fetched: its progress, then done. */
public final class SoundContentActivity extends BindingActivity<SoundContentBinding> {

    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    @Override
    public ViewBinding createViewBinding() {
        return new SoundContentBinding((LinearLayout) getLayoutInflater().inflate(R.layout.sound_content, null, false));
    }

    @Override
    public void initData() {
        // Observes with this activity as lifecycle owner, so progress values are delivered only
        // while the activity is started.
        progress.observe(this, new LiveDataObserver(this, 0));
    }
}
