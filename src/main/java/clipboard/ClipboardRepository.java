/*
 * Stores the clip list as one JSON array in private preferences. Each read parses it again with
 * Gson, and each change reads, edits and writes back the whole list, with nothing cached between
 * calls.
 */
package clipboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The keyboard's clips, kept across starts. */
public final class ClipboardRepository {

    private static final ClipboardRepository INSTANCE = new ClipboardRepository();

    public static ClipboardRepository getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
    }

    public List<ClipBoardItem> getAll() {
        // With nothing stored, the default [] gives an empty list.
        List<ClipBoardItem> items = new Gson().fromJson(prefs().getString("clips", "[]"), new TypeToken<List<ClipBoardItem>>() {
        }.getType());
        return items;
    }

    private void save(List<ClipBoardItem> items) {
        prefs().edit().putString("clips", new Gson().toJson(items)).apply();
    }

    /** Saves the clip, in place of the one with its id if there is one. */
    public void update(ClipBoardItem item) {
        List<ClipBoardItem> items = getAll();
        // Clips are matched by id, so an update moves the clip to the end: saving clip 5 into
        // [3,5,7] gives [3,7,5].
        items.removeIf(old -> old.id == item.id);
        items.add(item);
        save(items);
    }

    public void remove(ClipBoardItem item) {
        List<ClipBoardItem> items = getAll();
        items.removeIf(old -> old.id == item.id);
        save(items);
    }
}
