/*
 * Looks up a custom theme's keyboard preview inside a root view and wires it. The 26 letter keys
 * report their index when tapped, and the function keys and space are grouped into left, right and
 * bottom edge lists. The opacity and text colour seek bars report to one listener, and the close
 * button and preview switch get their handlers. The listener hears onHeaderReady only after all of
 * this is set up.
 */
package xg;

import android.view.View;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ikeyboard.theme.grim.reaper.skull.love.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard preview of a custom theme: its keys by row and edge, and its setting controls.
 */
public final class ThemePreviewHolder {

    /**
     * One implementation serves every control. onHeaderReady comes from inside the constructor,
     * before the new holder is returned, so the listener cannot yet reach it through its creator's
     * reference.
     */
    public interface Listener {
        void onHeaderReady();

        /**
         * keyboardOpacity is the opacity seek bar's progress over 100, so 75 gives 0.75; byUser
         * tells drags apart from progress set in code.
         */
        void onOpacityChanged(float keyboardOpacity, boolean byUser);

        /**
         * The tapped key's index, 0 to 25, into keys, taken from its place in the id list.
         */
        void onKeySelected(int mKeySelected);

        /**
         * The raw progress of the text colour seek bar, not a colour value.
         */
        void onTextColorChanged(int position);

        void onPreviewClosed();
    }

    /** One setting of the preview: its row and its seek bar. */
    public static final class Controller {
        /**
         * The setting's whole row, which hide removes; disable only turns off the seek bar and
         * leaves the row visible.
         */
        public final View layout;

        public final SeekBar seekBar;

        Controller(View root, int layoutId, int seekBarId) {
            layout = root.findViewById(layoutId);
            seekBar = root.findViewById(seekBarId);
        }

        public void disable() {
            seekBar.setEnabled(false);
        }

        public void hide() {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * A view binding whose root is the looked-up popup view; it inflates nothing.
     */
    public final ViewBinding popupBinding;

    /**
     * The blur and sound seek bars get no change listener here, so they report nothing to the
     * listener.
     */
    public final Controller blurController;

    public final Controller opacityController;

    public final Controller soundController;

    public final Controller textColorController;

    /**
     * Views in id order, tv1 to tv26; tv27, the space, is kept apart.
     */
    public final List<View> keys = new ArrayList<>();

    /**
     * function3 to function6, at indices 0 to 3.
     */
    public final List<View> functionKeys = new ArrayList<>();

    /**
     * Keys 0 and 10, and function keys 0 and 2.
     */
    public final List<View> leftKeys = new ArrayList<>();

    /**
     * Keys 9 and 18, and function keys 1 and 3.
     */
    public final List<View> rightKeys = new ArrayList<>();

    /**
     * Function key 2, the space, then function key 3. The two function keys are also in the side
     * lists, so a change applied list by list reaches them twice.
     */
    public final List<View> bottomKeys = new ArrayList<>();

    public final View space;

    public ThemePreviewHolder(View root, FloatingActionButton previewSwitch, Listener listener, View.OnClickListener onSwitch) {
        View popup = root.findViewById(R.id.popup);
        popupBinding = () -> popup;
        blurController = new Controller(root, R.id.layout_blur, R.id.seek_bar_blur);
        opacityController = new Controller(root, R.id.layout_opacity, R.id.seek_bar_opacity);
        soundController = new Controller(root, R.id.layout_sound, R.id.seek_bar_sound);
        textColorController = new Controller(root, R.id.layout_text_color, R.id.seek_bar_text_color);
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10,
                R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16, R.id.tv17, R.id.tv18, R.id.tv19,
                R.id.tv20, R.id.tv21, R.id.tv22, R.id.tv23, R.id.tv24, R.id.tv25, R.id.tv26};
        for (int i = 0; i < ids.length; i++) {
            View key = root.findViewById(ids[i]);
            // Copied into an effectively final local so that each lambda captures its own index.
            int index = i;
            key.setOnClickListener(v -> listener.onKeySelected(index));
            keys.add(key);
        }
        for (int id : new int[]{R.id.function3, R.id.function4, R.id.function5, R.id.function6}) {
            functionKeys.add(root.findViewById(id));
        }
        // The space has no click listener and is not in keys, so it never reports onKeySelected.
        space = root.findViewById(R.id.tv27);
        // These reads need both loops done first, and the fixed indices rely on exactly 26 keys
        // and 4 function keys.
        leftKeys.add(keys.get(0));
        leftKeys.add(keys.get(10));
        leftKeys.add(functionKeys.get(0));
        leftKeys.add(functionKeys.get(2));
        rightKeys.add(keys.get(9));
        rightKeys.add(keys.get(18));
        rightKeys.add(functionKeys.get(1));
        rightKeys.add(functionKeys.get(3));
        bottomKeys.add(functionKeys.get(2));
        bottomKeys.add(space);
        bottomKeys.add(functionKeys.get(3));
        // One listener is shared by the two seek bars, which are told apart by identity.
        SeekBar.OnSeekBarChangeListener seek = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (seekBar == opacityController.seekBar) {
                    listener.onOpacityChanged(value / 100f, fromUser);
                } else {
                    listener.onTextColorChanged(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        opacityController.seekBar.setOnSeekBarChangeListener(seek);
        textColorController.seekBar.setOnSeekBarChangeListener(seek);
        root.findViewById(R.id.button_effect_hide_keyboard).setOnClickListener(v -> listener.onPreviewClosed());
        previewSwitch.setOnClickListener(onSwitch);
        // Called last, once every view and list is ready.
        listener.onHeaderReady();
    }
}
