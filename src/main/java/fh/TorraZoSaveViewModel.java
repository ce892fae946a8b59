/*
 * Holds the custom-theme save screen's state as LiveData for the activity to observe. The
 * constructor wires the derived sources, then runs prepare in the ViewModel's coroutine scope.
 * prepare fills the preview, network, keyboard and ad states and sets status from whether the
 * theme is already saved. An apply result enters through themeApplied and flows on to applyState
 * and then finishEvent. cancel stops that job and emits closeEvent.
 */
package fh;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ads.AdManager;

import bf.ThemeBundle;

import com.bralerix.plugin.manager.App;
import com.bralerix.themecreator.model.CustomTheme;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import gf.ActivityChecker;
import kotlin.Unit;
import kotlinx.coroutines.Job;

import util.CoroutineUtils;

/**
 * The DIY save screen's state: the custom theme, its unlock and save, and its apply.
 */
public final class TorraZoSaveViewModel extends ViewModel {

    /**
     * May be null, in which case prepare sets errorState and leaves the preview, keyboard, ad and
     * status values unset.
     */
    public final CustomTheme customTheme;

    /**
     * Not set in this class. Code that applies the theme skips the apply while it is null.
     */
    public ThemeBundle themeBundle;

    public final MutableLiveData<ThemeSaveStatus> mutableStatus = new MutableLiveData<>();

    /**
     * The same object as mutableStatus, so observers of status see every value prepare writes.
     */
    public final MutableLiveData<ThemeSaveStatus> status = mutableStatus;

    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();

    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>();

    public final MutableLiveData<CustomTheme> previewTheme = new MutableLiveData<>();

    /** Whether this keyboard is set up, so that apply needs no setup first. */
    public final MutableLiveData<Boolean> keyboardState = new MutableLiveData<>();

    /** Whether the rewarded ad is ready. */
    public final MutableLiveData<Boolean> adState = new MutableLiveData<>();

    /** True once the theme is unlocked and saved. */
    public final MediatorLiveData<Boolean> unlockState = new MediatorLiveData<>();

    /**
     * Follows themeApplied value for value, and finishEvent follows this in turn, so one apply
     * emits both.
     */
    public final MediatorLiveData<Boolean> applyState = new MediatorLiveData<>();

    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    /**
     * Holds a string resource id; observers turn it into text.
     */
    public final MutableLiveData<Integer> toastMessage = new MutableLiveData<>();

    public final MutableLiveData<Integer> errorState = new MutableLiveData<>();

    public final MediatorLiveData<Boolean> finishEvent = new MediatorLiveData<>();

    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    /**
     * Kept so cancel can stop prepare while it is still running.
     */
    private final Job job;

    public TorraZoSaveViewModel(CustomTheme customTheme) {
        this.customTheme = customTheme;
        // APPLY maps to true and PURCHASE to false.
        unlockState.addSource(mutableStatus, s -> unlockState.setValue(s == ThemeSaveStatus.APPLY));
        applyState.addSource(themeApplied, applyState::setValue);
        finishEvent.addSource(applyState, finishEvent::setValue);
        // The ViewModel is created once per owner and outlives activity recreation, so prepare
        // runs once rather than on every rotation.
        job = CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), (scope, continuation) -> prepare());
    }

    /** Gets the theme ready: its preview, the keyboard and ad states, and where its save stands. */
    private Object prepare() {
        showLoading.setValue(Boolean.TRUE);
        progress.setValue(0);
        Context context = App.getContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is connected, which makes networkError
        // true.
        networkError.setValue(connectivity.getActiveNetworkInfo() == null);
        if (customTheme == null) {
            errorState.setValue(R.string.diy_theme_missing);
        } else {
            previewTheme.setValue(customTheme);
            keyboardState.setValue(!ActivityChecker.needsKeyboardSetup(context));
            AdManager.INSTANCE.prepare(context, "general_rewarded", null);
            adState.setValue(AdManager.INSTANCE.getAd("general_rewarded").isReady(null));
            // An already saved theme goes straight to APPLY; a new one waits at PURCHASE.
            mutableStatus.setValue(customTheme.isSaved ? ThemeSaveStatus.APPLY : ThemeSaveStatus.PURCHASE);
        }
        // Runs after both branches, so the loading state clears even when the theme is missing.
        progress.setValue(100);
        showLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /** Stops the work; an unsaved theme is left behind with a word to the user. */
    public void cancel() {
        job.cancel(null);
        if (customTheme != null && !customTheme.isSaved) {
            toastMessage.setValue(R.string.diy_not_saved);
        }
        closeEvent.setValue(Boolean.TRUE);
    }
}
