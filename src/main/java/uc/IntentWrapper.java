/*
 * Picks the view model to build by type code. Type 1 builds the custom theme save view model from
 * the intent's "custom_theme" extra, and any other type throws.
 */
package uc;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bralerix.themecreator.model.CustomTheme;

import fh.TorraZoSaveViewModel;

/** Makes a screen's view model from its intent. */
public final class IntentWrapper implements ViewModelProvider.Factory {

    public final Intent intent;

    public final int type;

    public IntentWrapper(Intent intent, int type) {
        this.intent = intent;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (type == 1) {
            // The requested class is not checked, and a missing extra passes null to the view
            // model.
            return (T) new TorraZoSaveViewModel((CustomTheme) intent.getSerializableExtra("custom_theme"));
        }
        // The message names the requested class.
        throw new IllegalArgumentException(modelClass.getName());
    }
}
