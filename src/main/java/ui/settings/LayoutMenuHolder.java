/*
 * Builds the keyboard layout popup with four choices: normal, split, one-hand and floating. The
 * constructor wires the four rows, tints their labels and icons with the theme color, hides the
 * split row when split is not supported, and marks the current mode by activating its row and
 * showing its selection indicator. onClick switches mode by turning the other modes off through
 * SettingsManager and BoardManager, reloading or refreshing the keyboard where a branch needs it,
 * and logging the choice. Most paths end in reset, which drops the row references and hides the
 * menu and layout boards, so any later click on the same holder only hides the boards again.
 */
package ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.grim.reaper.skull.love.R;
import com.bralerix.event.app.AppEvents;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import base.BaseHolder;
import board.BoardController;
import boards.BoardType;
import config.SettingsManager;
import keyboard.KeyboardHelper;
import manager.BoardManager;
import service.ServiceRegistry;
import service.ServiceType;
import af.ThemeManager;
import util.DensityUtils;
import views.BoardView;

/**
 * 弹出布局选择的菜单项
 */
public final class LayoutMenuHolder extends BaseHolder implements View.OnClickListener {

    public Context context;
    /**
     * Read once in the constructor; it decides whether the split row is shown and whether split
     * mode can count as the current mode.
     */
    public boolean supportsSplit;
    /**
     * Must be set before applyIcon runs, because applyIcon tints every icon with it; the
     * constructor assigns it first for that reason.
     */
    public int suggestedColor;

    /**
     * These four rows are set to null by reset, and onClick treats any null row as a sign that the
     * menu is already finished.
     */
    public ViewGroup normalLayout;
    public ViewGroup splitLayout;
    public ViewGroup oneHandLayout;
    public ViewGroup floatLayout;
    public LatinIME inputMethod;

    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;

    public AppCompatImageView normalImage;
    public AppCompatImageView splitImage;
    public AppCompatImageView oneHandImage;
    public AppCompatImageView floatImage;

    public LayoutMenuHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        inputMethod = LatinIME.instance;
        // itemView must be a SettingsLinearLayout; any other view type throws ClassCastException
        // at this cast.
        SettingsLinearLayout root = (SettingsLinearLayout) itemView;
        normalLayout = root.findViewById(androidx.core.R.id.normal);
        splitLayout = root.findViewById(R.id.split);
        oneHandLayout = root.findViewById(R.id.one_hand);
        floatLayout = root.findViewById(R.id.fl_float);
        normalText = root.findViewById(R.id.normal_text);
        splitText = root.findViewById(R.id.split_text);
        oneHandText = root.findViewById(R.id.one_hand_text);
        floatText = root.findViewById(R.id.float_text);
        normalImage = root.findViewById(R.id.normal_img);
        splitImage = root.findViewById(R.id.split_img);
        oneHandImage = root.findViewById(R.id.one_hand_img);
        floatImage = root.findViewById(R.id.float_img);
        normalLayout.setOnClickListener(this);
        splitLayout.setOnClickListener(this);
        oneHandLayout.setOnClickListener(this);
        floatLayout.setOnClickListener(this);

        supportsSplit = BoardController.isSplitSupported();
        suggestedColor = ThemeManager.instance.getColor("colorSuggested", 0);
        normalText.setTextColor(suggestedColor);
        splitText.setTextColor(suggestedColor);
        oneHandText.setTextColor(suggestedColor);
        floatText.setTextColor(suggestedColor);

        applyIcon(normalImage, R.drawable.menu_layout_normal);
        applyIcon(splitImage, R.drawable.menu_layout_slip);
        applyIcon(oneHandImage, R.drawable.menu_layout_one_hand);
        applyIcon(floatImage, R.drawable.menu_layout_float);

        SettingsManager sp = (SettingsManager) ServiceRegistry.get(ServiceType.SERVICE_SETTING);
        // All rows are cleared first, and the if-chain below then activates exactly one of them.
        normalLayout.setActivated(false);
        splitLayout.setActivated(false);
        oneHandLayout.setActivated(false);
        floatLayout.setActivated(false);
        int margin;
        // The split row is hidden but keeps its click listener; a gone view cannot be tapped.
        if (!supportsSplit) {
            splitLayout.setVisibility(View.GONE);
        }
        // The indicator margin is 35 dp in tablet mode and 12 dp otherwise, applied later to all
        // four sides.
        if (SettingsManager.isTabletMode()) {
            margin = DensityUtils.dpToPx(this.context, 35.0F);
        } else {
            margin = DensityUtils.dpToPx(this.context, 12.0F);
        }
        int viewId;
        // The current mode is chosen by priority: one-hand first, then split if it is supported
        // and enabled, then floating, then normal. If one-hand and floating are both set, one-hand
        // is shown.
        if (SettingsManager.isOneHandMode()) {
            viewId = R.id.one_hand_selected;
            oneHandLayout.setActivated(true);
        } else if (supportsSplit && sp.isSplitEnabled()) {
            viewId = R.id.split_selected;
            splitLayout.setActivated(true);
        } else if (BoardManager.getInstance().isMenuLayoutEnabled()) {
            viewId = R.id.float_selected;
            floatLayout.setActivated(true);
        } else {
            viewId = R.id.normal_selected;
            normalLayout.setActivated(true);
        }

        // Each mode has its own indicator view, separate from its row, and only the chosen one is
        // made visible here.
        View layoutIndicator = root.findViewById(viewId);
        // The indicator's parent must supply MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutIndicator.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        layoutIndicator.setLayoutParams(params);
        layoutIndicator.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // With no context or no rows, the click only closes the menu.
        if (context == null) {
            reset();
            return;
        }
        if (normalLayout == null || splitLayout == null || oneHandLayout == null || floatLayout == null) {
            reset();
            return;
        }
        normalLayout.setActivated(false);
        splitLayout.setActivated(false);
        oneHandLayout.setActivated(false);
        floatLayout.setActivated(false);
        // Read before any setting changes, so every branch acts on the mode that was active when
        // the row was tapped.
        boolean oneHandEnabled = SettingsManager.isOneHandMode();
        v.setActivated(true);
        SettingsManager settingsManager = (SettingsManager) ServiceRegistry.get(ServiceType.SERVICE_SETTING);
        switch (v.getId()) {
            // Leaving floating mode only turns floating off and returns before reset, so the row
            // references are kept and the boards are not hidden on that path.
            case androidx.core.R.id.normal:
                AppEvents.log(inputMethod, "keyboard_menu_layout", "normal", "item");
                if (BoardManager.getInstance().isMenuLayoutEnabled()) {
                    BoardManager.getInstance().setMenuLayoutEnabled(false);
                    return;
                }
                // Leaving one-hand: the flag is cleared, input is reset, the input board is shown
                // again, and its full layout is restored if the view exists.
                if (oneHandEnabled) {
                    SettingsManager.setOneHandMode(false);
                    LatinIME.instance.inputController.resetInput();
                BoardController.showBoard(BoardType.BOARD_INPUT, null);
                    BoardView boardView = (BoardView) BoardController.getBoardView(BoardType.BOARD_INPUT);
                if (boardView != null) {
                    boardView.restoreFullLayout();
                }
                }
                // Leaving split: the keyboard is reloaded and then the board manager is refreshed
                // so the keys are rebuilt unsplit.
                if (settingsManager.isSplitEnabled()) {
                    settingsManager.setSplitEnabled(false);
                    KeyboardHelper.reload();
                    BoardController.getBoardManager().refresh();
                }
                break;
            case R.id.split:
                // Split is already on, so nothing changes and the method goes straight to reset.
                if (settingsManager.isSplitEnabled()) {
                    break;
                }
                if (BoardManager.getInstance().isMenuLayoutEnabled()) {
                    BoardManager.getInstance().setMenuLayoutEnabled(false);
                }
                // Here the input board is shown before the one-hand flag is cleared, the reverse
                // of the order in the normal branch.
                if (oneHandEnabled) {
                    LatinIME.instance.inputController.resetInput();
                    BoardController.showBoard(BoardType.BOARD_INPUT, null);
                    SettingsManager.setOneHandMode(false);
                    BoardView boardView = (BoardView) BoardController.getBoardView(BoardType.BOARD_INPUT);
                    if (boardView != null) {
                        boardView.restoreFullLayout();
                    }
                }
                // Split is enabled only after floating and one-hand have been turned off, then the
                // keyboard is reloaded and refreshed.
                settingsManager.setSplitEnabled(true);
                KeyboardHelper.reload();
                BoardController.getBoardManager().refresh();
                AppEvents.log(inputMethod, "keyboard_menu_layout", "split", "item");
                break;
            case R.id.one_hand:
                // One-hand is already on, so the method returns without calling reset.
                if (oneHandEnabled) {
                    return;
                }
                AppEvents.log(inputMethod, "keyboard_menu_layout", "one_hand", "item");
                boolean floatEnabled = BoardManager.getInstance().isMenuLayoutEnabled();
                // Coming from floating: the one-hand flag is set and floating is turned off, then
                // the method returns with no board reload and no reset.
                if (floatEnabled) {
                    SettingsManager.setOneHandMode(true);
                    BoardManager.getInstance().setMenuLayoutEnabled(false);
                    return;
                }
                // Coming from split: split is turned off and the keyboard is reloaded, without a
                // refresh, before the one-hand layout is applied.
                if (settingsManager.isSplitEnabled()) {
                    settingsManager.setSplitEnabled(false);
                    KeyboardHelper.reload();
                }
                // The one-hand flag is set before the input board is shown, and applyOneHandLayout
                // runs only when the board view exists.
                SettingsManager.setOneHandMode(true);
                LatinIME.instance.inputController.resetInput();
                BoardController.showBoard(BoardType.BOARD_INPUT, null);
                BoardView boardView = (BoardView) BoardController.getBoardView(BoardType.BOARD_INPUT);
                if (boardView != null) {
                    boardView.applyOneHandLayout();
                }
                break;
            case R.id.fl_float:
                // Floating is already on, so the method returns without calling reset.
                if (BoardManager.getInstance().isMenuLayoutEnabled()) {
                    return;
                }
                if (settingsManager.isSplitEnabled()) {
                    settingsManager.setSplitEnabled(false);
                    KeyboardHelper.reload();
                }
                // Only the one-hand flag is cleared on this path; floating is then enabled
                // directly.
                if (oneHandEnabled) {
                    SettingsManager.setOneHandMode(false);
                }
                BoardManager.getInstance().setMenuLayoutEnabled(true);
                AppEvents.log(inputMethod, "keyboard_menu_layout", "float", "item");
                break;
            default:
                break;
        }
        // Reached by every branch that ends in break; the return paths above skip it.
        reset();
    }

    /**
     * Nulls the four rows so later clicks on this holder hit the guard in onClick, then hides the
     * menu and layout boards.
     */
    public void reset() {
        normalLayout = null;
        splitLayout = null;
        oneHandLayout = null;
        floatLayout = null;
        BoardController.hideBoard(BoardType.BOARD_MENU);
        BoardController.hideBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * A null image view is skipped, and a drawable that fails to load leaves the view as it is.
     * MULTIPLY tints the icon: white pixels take suggestedColor and black pixels stay black.
     */
    public void applyIcon(AppCompatImageView imageView, @DrawableRes int id) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
        if (drawable != null) {
            drawable.setColorFilter(suggestedColor, PorterDuff.Mode.MULTIPLY);
            imageView.setImageDrawable(drawable);
        }
    }
}
