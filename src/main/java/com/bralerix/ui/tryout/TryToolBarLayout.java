/*
 * A horizontal toolbar for a theme try-out screen that inflates its own back button, logo and
 * title views, then fills the title and logo from ThemeManager. showTheme resolves a package name
 * through a chain of lookups where the first hit wins, and an empty name defers to
 * refreshCurrentTheme. refreshCurrentTheme picks the logo from the app icon, then a
 * "keyboard_preview" drawable, then the theme icon. The navigation listener is only stored and
 * returned here.
 */
package com.bralerix.ui.tryout;

import af.ThemeInfo;
import af.ThemeManager;
import df.BuiltInThemeInfo;
import ef.ExtraThemeInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.kika.modulesystem.R;

import util.ViewUtils;

public final class TryToolBarLayout extends LinearLayout {
    /**
     * Passed to setOrientation; 0 is the value of LinearLayout.HORIZONTAL.
     */
    public static final int HORIZONTAL_ORIENTATION = 0;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView themeLogo;
    /**
     * Nothing in this class invokes it; it is only set and read through the accessors below.
     */
    public Function0<Unit> navigationListener;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(TryToolBarLayout.HORIZONTAL_ORIENTATION);

        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
                .inflate(com.ikeyboard.theme.grim.reaper.skull.love.R.layout.tryout_toolbar_layout, this, true);

        this.backButton = this.findViewById(com.ikeyboard.theme.grim.reaper.skull.love.R.id.ivBack);
        this.themeLogo = this.findViewById(com.ikeyboard.theme.grim.reaper.skull.love.R.id.ivThemeLogo);
        this.titleView = this.findViewById(com.ikeyboard.theme.grim.reaper.skull.love.R.id.tvTitle);

        this.backButton.setOnClickListener(new BackClickListener(this, 3));
        this.getResources()
                .getDimensionPixelSize(com.ikeyboard.theme.grim.reaper.skull.love.R.dimen.tryout_toolbar_logo_size);
    }

    /**
     * A null drawable sends the logo view to ViewUtils.hide instead of setting an empty image.
     */
    private final void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            this.themeLogo.setImageDrawable(drawable);
        } else {
            ViewUtils.hide(this.themeLogo);
        }
    }

    /**
     * Returns what setTitle last stored, which is "" when the title was null.
     */
    public final String getThemeName() {
        return this.titleView.getText().toString();
    }

    public final void refreshCurrentTheme() {
        ThemeInfo themeInfo = ThemeManager.instance.getCurrentTheme(this.getContext());
        // With no current theme, the title and logo keep whatever they showed before.
        if (themeInfo == null) {
            return;
        }

        Drawable drawable = null;
        String packageName = themeInfo.packageName;
        String title = themeInfo.name;
        // The app's own built-in theme uses the app name and launcher icon
        if ((themeInfo instanceof BuiltInThemeInfo) && this.getContext().getPackageName().equals(packageName)) {
            title = this.getContext().getString(R.string.app_name);
            drawable = ContextCompat.getDrawable(this.getContext(),
                    com.ikeyboard.theme.grim.reaper.skull.love.R.drawable.ic_icon);
        }

        this.setTitle(title);
        // Each later source is tried only if the earlier ones gave null. For example, a
        // non-built-in theme with no preview falls through to getIcon().
        if (drawable == null) {
            drawable = themeInfo.getDrawableByName("keyboard_preview");
        }
        if (drawable == null) {
            drawable = themeInfo.getIcon();
        }

        if (drawable != null) {
            this.themeLogo.setImageDrawable(drawable);
        } else {
            ViewUtils.hide(this.themeLogo);
        }
    }

    /**
     * themePackageName must be non-null, since length() is called on it. Lookup order: own
     * package, built-in, extra, any theme, fallback.
     */
    public final void showTheme(String themePackageName) {
        if (themePackageName.length() == 0) {
            this.refreshCurrentTheme();
            return;
        }

        if (this.getContext().getPackageName().equals(themePackageName)) {
            this.setTitle(this.getContext().getString(R.string.app_name));
            this.themeLogo.setImageResource(com.ikeyboard.theme.grim.reaper.skull.love.R.drawable.ic_icon);
            return;
        }
        ThemeManager themeManager = ThemeManager.instance;
        // Each branch returns on a hit, so a package found as built-in never reaches
        // findExtraTheme.
        BuiltInThemeInfo builtInThemeInfo = themeManager.findBuiltInTheme(themePackageName);
        if (builtInThemeInfo != null) {
            this.setTitle(builtInThemeInfo.name);
            this.setIconDrawable(builtInThemeInfo.getDrawableByName("keyboard_preview"));
            return;
        }

        ExtraThemeInfo extraThemeInfo = themeManager.findExtraTheme(themePackageName);
        if (extraThemeInfo != null) {
            this.setTitle(extraThemeInfo.name);
            // Extra themes get their preview through loadDrawable, not getDrawableByName as the
            // built-in branch does.
            this.setIconDrawable(extraThemeInfo.loadDrawable("keyboard_preview"));
            return;
        }

        ThemeInfo themeInfo = themeManager.findTheme(themePackageName);
        if (themeInfo != null) {
            this.setTitle(themeInfo.name);
            this.setIconDrawable(themeInfo.getIcon());
            return;
        }

        // If this lookup also misses, the title and logo are left unchanged.
        themeInfo = themeManager.findFallbackTheme(themePackageName);
        if (themeInfo != null) {
            this.setTitle(themeInfo.name);
            this.setIconDrawable(themeInfo.getIcon());
        }
    }

    private final void setTitle(CharSequence title) {
        AppCompatTextView textView = this.titleView;
        // Null is replaced with "" so the text view always receives a non-null value.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
    }

    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }

    public final void setNavigationListener(Function0<Unit> navigationListener) {
        this.navigationListener = navigationListener;
    }
}
