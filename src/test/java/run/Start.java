package run;

import android.app.Activity;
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

import java.io.FileOutputStream;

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
 * -Dactivity=CLASS (the launcher by default), -Dextras=name=value,name=int:1,name=bool:true,
 * -Dqualifiers=+land; -Dpanel=layout|clipboard|coolfont shows a keyboard panel as the engine does.
 * The catalogue server stand-in is started first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CatalogueServer.start(app.getString(R.string.catalogue_base_url));
        if (System.getProperty("qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        String panel = System.getProperty("panel");
        String name = panel != null ? KeyboardTryActivity.class.getName() : System.getProperty("activity", HomeActivity.class.getName());
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] kv = extra.split("=", 2);
            if (kv.length < 2) continue;
            if (kv[1].startsWith("int:")) intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(4)));
            else if (kv[1].startsWith("bool:")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1].substring(5)));
            else intent.putExtra(kv[0], kv[1]);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        if (panel != null) {
            Robolectric.setupService(LatinIME.class);
            ViewGroup content = activity.findViewById(android.R.id.content);
            View view = panel.equals("coolfont") ? new ZalleRioPanel().createView(activity)
                    : LayoutInflater.from(activity).inflate(panel.equals("layout") ? R.layout.layout_menu : R.layout.layout_clipboard, content, false);
            if (panel.equals("layout")) {
                new LayoutMenuHolder(activity, view);
            } else if (panel.equals("clipboard")) {
                new ClipboardSettingsHolder(activity, view);
            }
            content.addView(view);
        }
        settle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    static void print(View view, String indent) {
        String id = view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) : "-";
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " #" + id + " " + visibility + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
