/*
 * Reads the fonts kept as a JSON list under key "fonts" in the "cool_fonts" preferences, and finds
 * one of them by name. The single shared instance keeps no state, so each call reads and parses
 * the stored list again. When nothing is stored, the default "[]" gives an empty list.
 */
package common;

import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The cool fonts stored on this device. */
public final class CoolFontManager {

    private static final CoolFontManager INSTANCE = new CoolFontManager();

    public static CoolFontManager getInstance() {
        return INSTANCE;
    }

    public List<ZalleRioResouce> getLocalFonts() {
        String json = App.getContext().getSharedPreferences("cool_fonts", Context.MODE_PRIVATE).getString("fonts", "[]");
        return new Gson().fromJson(json, new TypeToken<List<ZalleRioResouce>>() {
        }.getType());
    }

    /** The stored font of that name, or null. */
    public ZalleRioResouce findFont(String name) {
        for (ZalleRioResouce font : getLocalFonts()) {
            // name must not be null, because equals is called on it. A font whose mName is null
            // never matches.
            if (name.equals(font.mName)) {
                return font;
            }
        }
        return null;
    }
}
