/*
 * A single Robolectric test builds an activity chosen through system properties, can add a
 * keyboard panel and tap a view, then prints the decor view tree and writes a PNG. The steps run
 * in a fixed order: server, qualifiers, intent and extras, setup, panel, settle, optional click
 * with a second settle, print, then draw. until and server are the helpers that other tests
 * import.
 */
package run;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ui.HomeActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.CatalogueServer;
import ui.settings.ClipboardSettingsHolder;
import ui.settings.LayoutMenuHolder;
import zallerio.ZalleRioPanel;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs one activity of the manifest under Robolectric, prints the
 * view tree it shows and writes target/start.png.
 * -Dactivity=CLASS (the launcher by default), -Dextras=JSON ({"name": "text", "n": 1, "b": true,
 * "object": {"class": "CLASS", "field": ...}}),
 * -Dqualifiers=+land, -Dclick=ID taps that view and shows the screen it opens; -Dpanel=layout|clipboard|coolfont shows a keyboard panel as the engine does,
 * after -Dcopy=JSON array (["text", ...]) has put each text on the system clipboard once the keyboard service runs.
 * The catalogue server stand-in is started first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server();
        // Qualifiers are applied before the activity is built, so its resources resolve against
        // them.
        if (System.getProperty("qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        String panel = System.getProperty("panel");
        // Asking for a panel overrides -Dactivity and always hosts the panel in
        // KeyboardTryActivity.
        String name = panel != null ? KeyboardTryActivity.class.getName() : System.getProperty("activity", HomeActivity.class.getName());
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        JsonObject extras = new JsonParser().parse(System.getProperty("extras", "{}")).getAsJsonObject();
        // Each JSON value picks the extra type. For {"n": 1, "b": true, "name": "text"}, the
        // intent gets int 1, boolean true and String "text". Every number becomes an int extra.
        for (Map.Entry<String, JsonElement> extra : extras.entrySet()) {
            JsonElement value = extra.getValue();
            if (value.isJsonObject()) {
                // An object is decoded by Gson into the class named by its "class" member. It is
                // put as a Parcelable when it is one, and otherwise cast to Serializable.
                Object object = new Gson().fromJson(value, Class.forName(value.getAsJsonObject().get("class").getAsString()));
                if (object instanceof Parcelable) intent.putExtra(extra.getKey(), (Parcelable) object);
                else intent.putExtra(extra.getKey(), (Serializable) object);
            } else if (value.getAsJsonPrimitive().isNumber()) intent.putExtra(extra.getKey(), value.getAsInt());
            else if (value.getAsJsonPrimitive().isBoolean()) intent.putExtra(extra.getKey(), value.getAsBoolean());
            else intent.putExtra(extra.getKey(), value.getAsString());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        if (panel != null) {
            // The keyboard service runs before the copies are made, so it sees each clipboard
            // change. Each text replaces the primary clip in turn.
            Robolectric.setupService(LatinIME.class);
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            for (JsonElement text : new JsonParser().parse(System.getProperty("copy", "[]")).getAsJsonArray()) {
                clipboard.setPrimaryClip(ClipData.newPlainText("copy", text.getAsString()));
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            // "coolfont" builds its view in code. "layout" inflates the menu, and any other value
            // inflates the clipboard layout with no holder attached.
            View view = panel.equals("coolfont") ? new ZalleRioPanel().createView(activity)
                    : LayoutInflater.from(activity).inflate(panel.equals("layout") ? R.layout.layout_menu : R.layout.layout_clipboard, content, false);
            if (panel.equals("layout")) {
                new LayoutMenuHolder(activity, view);
            } else if (panel.equals("clipboard")) {
                new ClipboardSettingsHolder(activity, view);
            }
            content.addView(view);
        }
        // settle idles the main looper 30 times with 100 ms sleeps, about 3 s, so that posted and
        // network work reaches the screen before anything is read.
        settle();
        if (System.getProperty("click") != null) {
            // The view is found by its id resource name, so -Dclick must name an id that exists in
            // this app's resources.
            activity.findViewById(app.getResources().getIdentifier(System.getProperty("click"), "id", app.getPackageName())).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("started: " + next);
            // The opened screen replaces the current one only when the started intent names a
            // component; otherwise the first activity is printed and drawn.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            }
            settle();
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size. Native graphics mode makes draw()
        // render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /** Runs the main looper until the condition holds (network answers come through it). */
    public static void until(java.util.function.BooleanSupplier condition) {
        // The loop runs at most 100 rounds of idle plus a 50 ms sleep, about 5 s, before failing
        // with an AssertionError.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Starts the catalogue server stand-in at the app's setting. */
    public static void server() throws java.io.IOException {
        // The base URL comes from the app's string resource, so the app's own requests reach this
        // server.
        CatalogueServer.start(RuntimeEnvironment.getApplication().getString(R.string.catalogue_base_url));
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    static void print(View view, String indent) {
        // Only ids above 0xffffff are looked up as resource names; app ids such as 0x7f...
        // qualify, while View.NO_ID (-1) prints "-".
        String id = view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) : "-";
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " #" + id + " " + visibility + text);
        // Children are printed depth-first, each level indented two spaces more than its parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
