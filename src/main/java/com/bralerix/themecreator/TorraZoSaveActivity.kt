/*
 * Shows a finished custom keyboard theme in a static preview, lets the user unlock saving it by
 * watching a rewarded ad, and then apply it or first go through keyboard setup. onCreate builds
 * the views through inflateBinding, sets up the preview, observes the view model's LiveData and
 * prepares the ads. Taps on the ad area go to unlockWithRewardedAd, which shows the rewarded ad
 * only while the status is PURCHASE. When the reward is earned, adListener stores the theme
 * through ThemeManager, keeps the returned bundle in viewModel.themeBundle and moves the status to
 * APPLY. The apply tap later reads that bundle, so saving must come before applying, and onDestroy
 * must detach the listener from the shared ad.
 */
package com.bralerix.themecreator

import af.ThemeManager
import analytics.Analytics
import cj.ActivityHelper
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ikeyboard.theme.grim.reaper.skull.love.R
import com.bralerix.event.app.AppEvents as EventLogger
import com.bralerix.plugin.manager.App
import com.bralerix.themecreator.model.ButtonEffectItem
import com.bralerix.widget.RoundFrameLayout
import fe.ClickHandler
import fh.TorraZoSaveViewModel
import fh.ThemeSaveStatus
import ads.AdManager.INSTANCE as AdManager
import gf.ActivityChecker
import h0.AudioPlayer
import lg.SoundEffectFactory
import ui.observer.ProgressObserver
import ui.observer.ThemeChangeObserver
import ui.observer.LiveDataObserver as ThemeStatusObserver
import of.AdListener
import pg.ResultCallback
import qc.ActivationObserver
import qc.AdStateObserver
import databinding.DiyThemeSaveBinding as TorraZoSaveBinding
import qf.ThemePreviewBinding
import rb.FeatureFlagObserver
import rb.SaveStatusObserver
import rb.ThemeApplyObserver
import sm.AnalyticsHelper
import td.SoundSettings
import ud.SettingType
import ud.SettingsRegistry
import uc.IntentWrapper
import torrazo.DiyErrorObserver
import torrazo.DiyStateObserver
import torrazo.NetworkErrorObserver.INSTANCE as NetworkErrorObserver
import torrazo.ThemeImageSource
import xg.ThemePreviewHolder
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import base.BindingActivity
import util.ViewUtils

/**
 * The screen is its own click listener for every button, and it also receives the preview holder's
 * callbacks.
 */
class TorraZoSaveActivity :
    BindingActivity<TorraZoSaveBinding>(),
    View.OnClickListener,
    ThemePreviewHolder.Listener {

    /**
     * The view model is created on first access, using the factory built from the launching
     * intent. Because it outlives configuration changes, customTheme, themeBundle and status are
     * kept while the ad is on screen.
     */
    val viewModel: TorraZoSaveViewModel by viewModels {
        IntentWrapper(intent, 1)
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires. Only the apply path uses it, to open keyboard setup,
     * and ResultCallback handles the result.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var previewHolder: ThemePreviewHolder

    /**
     * Builds the binding by hand. Each lookup throws if its view is missing, so a layout that does
     * not match fails at inflation rather than at a later click. Some results are discarded, such
     * as sv_content_container, and those lookups only check that the view exists.
     */
    override fun inflateBinding(): TorraZoSaveBinding {
        // Inflated with no parent and not attached; the root goes back inside the binding.
        val root = layoutInflater.inflate(R.layout.activity_diy_theme_save, null, false)
        val adContainer = root.requireChild<FrameLayout>(R.id.ad_container)
        val bgAdView = root.requireChild<View>(R.id.bgAdView)
        val fabKeyboardPreviewSwitch = root.requireChild<FloatingActionButton>(R.id.fab_keyboard_preview_switch)
        val ivTorraZoSaveClose = root.requireChild<AppCompatImageView>(R.id.iv_diy_theme_save_close)
        val loadingIV = root.requireChild<ProgressBar>(R.id.loadingIV)
        root.requireChild<NestedScrollView>(R.id.sv_content_container)
        val themePreview = bindThemePreview(root.requireChild(R.id.theme_preview))
        val themePreviewLayout = root.requireChild<RoundFrameLayout>(R.id.theme_preview_layout)
        val tvAdUnlock = root.requireChild<AppCompatTextView>(R.id.tvAdUnlock)
        val tvTorraZoSaveApply = root.requireChild<AppCompatTextView>(R.id.tv_diy_theme_save_apply)
        val viewActionDivider = root.requireChild<View>(R.id.view_action_divider)
        // The root is cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException here. Arguments are passed by position and must follow the binding
        // constructor's order.
        return TorraZoSaveBinding(
            root as ConstraintLayout, adContainer, bgAdView, fabKeyboardPreviewSwitch,
            ivTorraZoSaveClose, loadingIV, themePreview, themePreviewLayout,
            tvAdUnlock, tvTorraZoSaveApply, viewActionDivider
        )
    }

    /**
     * Walks the whole preview tree so that any missing id fails fast, but only the containers,
     * dividers and popup views are passed into ThemePreviewBinding; every other lookup result is
     * discarded.
     */
    private fun bindThemePreview(preview: View): ThemePreviewBinding {
        val addition = preview.requireChild<FrameLayout>(R.id.addition)
        preview.requireChild<ImageView>(R.id.background)
        preview.requireChild<ImageView>(R.id.button_effect_hide_keyboard)
        val divider1 = preview.requireChild<View>(R.id.divider_1)
        val divider2 = preview.requireChild<View>(R.id.divider_2)
        // The loops only check that each listed id is present; they keep nothing.
        for (id in intArrayOf(R.id.function3, R.id.function4, R.id.function5, R.id.function6)) {
            preview.requireChild<TextView>(id)
        }
        for (id in intArrayOf(R.id.gesture_line, R.id.icon1, R.id.icon4, R.id.icon5, R.id.icon6, R.id.icon8, R.id.icon9)) {
            preview.requireChild<ImageView>(id)
        }
        val iconContainer4 = preview.requireChild<FrameLayout>(R.id.icon_container4)
        val iconContainer5 = preview.requireChild<FrameLayout>(R.id.icon_container5)
        val iconContainer6 = preview.requireChild<FrameLayout>(R.id.icon_container6)
        val iconContainer8 = preview.requireChild<FrameLayout>(R.id.icon_container8)
        val keyTagContainer1 = preview.requireChild<FrameLayout>(R.id.key_tag_container1)
        val keyTagContainer10 = preview.requireChild<FrameLayout>(R.id.key_tag_container10)
        val keyTagContainer2 = preview.requireChild<FrameLayout>(R.id.key_tag_container2)
        val keyTagContainer3 = preview.requireChild<FrameLayout>(R.id.key_tag_container3)
        val keyTagContainer4 = preview.requireChild<FrameLayout>(R.id.key_tag_container4)
        val keyTagContainer5 = preview.requireChild<FrameLayout>(R.id.key_tag_container5)
        val keyTagContainer6 = preview.requireChild<FrameLayout>(R.id.key_tag_container6)
        val keyTagContainer7 = preview.requireChild<FrameLayout>(R.id.key_tag_container7)
        val keyTagContainer8 = preview.requireChild<FrameLayout>(R.id.key_tag_container8)
        val keyTagContainer9 = preview.requireChild<FrameLayout>(R.id.key_tag_container9)
        for (id in intArrayOf(R.id.layout_blur, R.id.layout_button_animator, R.id.layout_button_effect)) {
            preview.requireChild<RelativeLayout>(id)
        }
        preview.requireChild<LinearLayout>(R.id.layout_function)
        for (id in intArrayOf(R.id.layout_opacity, R.id.layout_sound, R.id.layout_text_color)) {
            preview.requireChild<RelativeLayout>(id)
        }
        val popup = preview.requireChild<FrameLayout>(R.id.popup)
        val popupContent = preview.requireChild<FrameLayout>(R.id.popup_content)
        preview.requireChild<LinearLayout>(R.id.preview_keyboard_1)
        preview.requireChild<AppCompatSeekBar>(R.id.seek_bar_blur)
        preview.requireChild<ImageView>(R.id.seek_bar_blur_hide_keyboard)
        preview.requireChild<AppCompatImageView>(R.id.seek_bar_blur_icon)
        preview.requireChild<AppCompatSeekBar>(R.id.seek_bar_opacity)
        preview.requireChild<Space>(R.id.seek_bar_opacity_cover)
        preview.requireChild<ImageView>(R.id.seek_bar_opacity_hide_keyboard)
        preview.requireChild<AppCompatImageView>(R.id.seek_bar_opacity_icon)
        preview.requireChild<AppCompatSeekBar>(R.id.seek_bar_sound)
        preview.requireChild<ImageView>(R.id.seek_bar_sound_hide_keyboard)
        preview.requireChild<AppCompatImageView>(R.id.seek_bar_sound_icon)
        preview.requireChild<AppCompatSeekBar>(R.id.seek_bar_text_color)
        preview.requireChild<ImageView>(R.id.seek_bar_text_color_hide_keyboard)
        preview.requireChild<AppCompatImageView>(R.id.seek_bar_text_color_icon)
        for (id in intArrayOf(
            R.id.tag1, R.id.tag10, R.id.tag2, R.id.tag3, R.id.tag4, R.id.tag5, R.id.tag6, R.id.tag7, R.id.tag8, R.id.tag9,
            R.id.tv1, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16, R.id.tv17, R.id.tv18,
            R.id.tv19, R.id.tv2, R.id.tv20, R.id.tv21, R.id.tv22, R.id.tv23, R.id.tv24, R.id.tv25, R.id.tv26, R.id.tv27,
            R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9
        )) {
            preview.requireChild<TextView>(id)
        }
        preview.requireChild<RelativeLayout>(R.id.view_theme_preview)
        // The preview root must be a LinearLayout or this cast throws.
        return ThemePreviewBinding(
            preview as LinearLayout, addition, divider1, divider2,
            iconContainer4, iconContainer5, iconContainer6, iconContainer8,
            keyTagContainer1, keyTagContainer10, keyTagContainer2, keyTagContainer3,
            keyTagContainer4, keyTagContainer5, keyTagContainer6, keyTagContainer7,
            keyTagContainer8, keyTagContainer9, popup, popupContent
        )
    }

    // Finds a child the layout must contain and fails with the resource name when it is missing.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Kept in a field so that the same instance attached in onCreate can be removed in onDestroy.
     */
    private val adListener = object : AdListener() {
        // Runs once the user has finished the rewarded ad, and it is the only place where the
        // custom theme gets saved.
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            val customTheme = viewModel.customTheme
            // When customTheme is null, nothing is saved, yet the status below still becomes
            // APPLY.
            if (customTheme != null) {
                // Sound settings change only when the theme carries a sound. If the factory cannot
                // make an effect from it, the player is cleared and sound is switched off instead
                // of keeping the old effect.
                if (customTheme.sound != null) {
                    val soundEffect = SoundEffectFactory.create(customTheme.sound)
                    // The cast throws ClassCastException if the registry returns some other
                    // settings type for SERVICE_SETTING.
                    val soundSettings = SettingsRegistry.get(SettingType.SERVICE_SETTING) as SoundSettings
                    if (soundEffect != null) {
                        soundEffect.setVolume(soundSettings.getSoundVolume())
                        AudioPlayer.getInstance().setSoundEffect(soundEffect)
                        soundSettings.setSoundEnabled(true)
                    } else {
                        AudioPlayer.getInstance().setSoundEffect(null)
                        soundSettings.setSoundEnabled(false)
                    }
                }
                val themeManager = ThemeManager.instance
                // The returned bundle is what the apply tap passes to applyTheme. If it stays
                // null, applying does nothing.
                viewModel.themeBundle = themeManager.addCustomTheme(customTheme)
                // The order is to add the theme, then refresh the list, then invalidate the cache,
                // so that the next read of the cache rebuilds from the updated list.
                themeManager.refreshThemeList()
                themeManager.themeCache.invalidate()
                customTheme.isSaved = true
                App.getInstance()
                val extra = EventLogger.Extra()
                // Falls back to the tag "own_pic" when no image URL was recorded for the theme
                // background.
                val url = ThemeImageSource.url ?: "own_pic"
                extra.bundle.putString("url", url)
                EventLogger.logEvent("theme_customized_save", "success", "item", extra)
                val buttonEffect: ButtonEffectItem? = customTheme.buttonEffect
                // Entered only for a non-null effect whose type is not zero.
                if (buttonEffect != null && buttonEffect.type != 0) {
                    val id = buttonEffect.id
                    val source = EventLogger.source
                    val bundle = Bundle()
                    bundle.putString("pkgName", App.getContext().packageName)
                    bundle.putString("themeVersion", "20180126")
                    bundle.putString("button_effect_id", id.toString())
                }
            }
            // Reached on every reward, saved or not, and it moves the page from the unlock state
            // to the apply state.
            viewModel.mutableStatus.value = ThemeSaveStatus.APPLY
        }

        // When the ad fails, the unlock area is redrawn; with no ready ad it shows the loading
        // spinner instead of the unlock label.
        override fun onAdFailed(oid: String) {
            refreshAdUnlockState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every tappable view shares the single onClick below, which switches on the view id.
        binding.ivTorraZoSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvTorraZoSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)
        // The preview is display only, so below the popup is hidden, blur and opacity are
        // disabled, and the sound and text colour controls are hidden.
        previewHolder = ThemePreviewHolder(binding.themePreview.root, binding.fabKeyboardPreviewSwitch, this, ClickHandler(this, 1))
        previewHolder.popupBinding.root.visibility = View.GONE
        previewHolder.blurController.disable()
        previewHolder.opacityController.disable()
        previewHolder.soundController.hide()
        previewHolder.textColorController.hide()
        // One margin value is shared by all keys, and outer edges get twice as much. For example,
        // with 3 px every key gets 3 px on both sides, while left-column keys get 6 px on the
        // left, right-column keys 6 px on the right and bottom-row keys 6 px below.
        val key_margin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        previewHolder.keys.forEach { key ->
            (key.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = key_margin
                rightMargin = key_margin
            }
            // Assigning layoutParams again calls requestLayout, so the margins changed in place
            // take effect. Keys whose params are not MarginLayoutParams are left as they are.
            key.layoutParams = key.layoutParams
        }
        // Function keys, edge keys and bottom keys also lose their background colour, so the theme
        // background shows through.
        previewHolder.functionKeys.forEach { functionKey ->
            functionKey.setBackgroundColor(Color.TRANSPARENT)
            (functionKey.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = key_margin
                rightMargin = key_margin
            }
            functionKey.layoutParams = functionKey.layoutParams
        }
        previewHolder.space.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = key_margin
                rightMargin = key_margin
            }
            layoutParams = layoutParams
        }
        // Only the outer margin is doubled here; the other side keeps whatever the layout set.
        previewHolder.leftKeys.forEach { leftKey ->
            leftKey.setBackgroundColor(Color.TRANSPARENT)
            (leftKey.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = key_margin * 2
            }
            leftKey.layoutParams = leftKey.layoutParams
        }
        previewHolder.rightKeys.forEach { rightKey ->
            rightKey.setBackgroundColor(Color.TRANSPARENT)
            (rightKey.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = key_margin * 2
            }
            rightKey.layoutParams = rightKey.layoutParams
        }
        previewHolder.bottomKeys.forEach { bottomKey ->
            bottomKey.setBackgroundColor(Color.TRANSPARENT)
            (bottomKey.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = key_margin * 2
            }
            bottomKey.layoutParams = bottomKey.layoutParams
        }
        // Every observer is bound to this activity's lifecycle, so LiveData removes them when it
        // is destroyed. The second constructor argument picks behaviour inside each observer
        // class.
        viewModel.apply {
            networkError.observe(this@TorraZoSaveActivity, NetworkErrorObserver)
            status.observe(this@TorraZoSaveActivity, ThemeStatusObserver(this@TorraZoSaveActivity, 1))
            previewTheme.observe(this@TorraZoSaveActivity, ThemeChangeObserver(this@TorraZoSaveActivity, 1))
            keyboardState.observe(this@TorraZoSaveActivity, ActivationObserver(this@TorraZoSaveActivity, 2))
            adState.observe(this@TorraZoSaveActivity, AdStateObserver(this@TorraZoSaveActivity, 2))
            unlockState.observe(this@TorraZoSaveActivity, SaveStatusObserver(this@TorraZoSaveActivity, 2))
            applyState.observe(this@TorraZoSaveActivity, ThemeApplyObserver(this@TorraZoSaveActivity, 3))
            showLoading.observe(this@TorraZoSaveActivity, FeatureFlagObserver(this@TorraZoSaveActivity, 2))
            toastMessage.observe(this@TorraZoSaveActivity, DiyStateObserver(this@TorraZoSaveActivity, 1))
            errorState.observe(this@TorraZoSaveActivity, DiyErrorObserver(this@TorraZoSaveActivity, 1))
            finishEvent.observe(this@TorraZoSaveActivity, DiyStateObserver(this@TorraZoSaveActivity, 0))
            closeEvent.observe(this@TorraZoSaveActivity, DiyErrorObserver(this@TorraZoSaveActivity, 0))
            progress.observe(this@TorraZoSaveActivity, ProgressObserver(this@TorraZoSaveActivity, 1))
        }
        // The native ad goes into adContainer, and the splash ad is shown only if one is already
        // available. The listener is attached before the rewarded ad is prepared. If getAd returns
        // null here, nothing is attached, and no reward on this page saves the theme.
        AdManager.apply {
            loadNative(binding.adContainer, "native3", null, this@TorraZoSaveActivity)
            prepare(this@TorraZoSaveActivity, "native3", null)
            getAd("splash")?.show(this@TorraZoSaveActivity)
            val ad = getAd("general_rewarded")
            ad?.setListener(adListener)
            prepare(this@TorraZoSaveActivity, "general_rewarded", null)
        }
        // Logs a show event each time onCreate runs, including when the activity is recreated.
        val context = App.getContext()
        val params = AnalyticsHelper.createParams(context)
        Analytics.logEvent(context, "diy_finish_page", "show", params)
    }

    /**
     * Detaching before super.onDestroy stops the ad manager object from calling a destroyed
     * activity through the listener.
     */
    override fun onDestroy() {
        AdManager.getAd("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    /**
     * The preview here is static, so these holder callbacks do nothing.
     */
    override fun onHeaderReady() {
    }

    override fun onOpacityChanged(keyboardOpacity: Float, byUser: Boolean) {
    }

    override fun onKeySelected(mKeySelected: Int) {
    }

    override fun onTextColorChanged(position: Int) {
    }

    /**
     * Closing the preview hands off to ActivityHelper.finishSetup instead of only finishing this
     * screen.
     */
    override fun onPreviewClosed() {
        ActivityHelper.finishSetup(this)
    }

    /**
     * Returns early when the status is null or anything other than PURCHASE, so taps after an
     * unlock do nothing and log nothing. A loaded ad is shown. Otherwise loading is requested
     * again and the unlock area shows the spinner until the ad listener reports back.
     */
    fun unlockWithRewardedAd() {
        val status = viewModel.status.value ?: return
        if (status != ThemeSaveStatus.PURCHASE) {
            return
        }
        AdManager.apply {
            val ad = getAd("general_rewarded")
            if (ad != null && ad.isLoaded(null)) {
                // Looks up the ad again rather than reusing the local value; both refer to the
                // "general_rewarded" slot.
                getAd("general_rewarded")?.show(this@TorraZoSaveActivity)
            } else {
                prepare(this@TorraZoSaveActivity, "general_rewarded", null)
                refreshAdUnlockState()
            }
        }
        // The unlock click is logged whether the ad was shown or only requested.
        val context = App.getContext()
        val params = AnalyticsHelper.createParams(context)
        Analytics.logEvent(context, "diy_finish_page", "unlock_click", params)
    }

    /**
     * Skipped while finishing so that views being torn down are not touched. In both cases
     * bgAdView stays visible; only the spinner and the unlock label swap places.
     */
    fun refreshAdUnlockState() {
        if (isFinishing) {
            return
        }
        // A missing ad counts the same as one that is not ready.
        val isReady = AdManager.getAd("general_rewarded")?.isReady(null) ?: false
        if (isReady) {
            ViewUtils.hide(binding.loadingIV)
            ViewUtils.show(binding.bgAdView)
            ViewUtils.show(binding.tvAdUnlock)
        } else {
            ViewUtils.hide(binding.tvAdUnlock)
            ViewUtils.show(binding.bgAdView)
            ViewUtils.show(binding.loadingIV)
        }
    }

    /**
     * Back behaves like the close icon: the view model is cancelled first, then the activity
     * finishes.
     */
    override fun onBackPressed() {
        viewModel.cancel()
        finish()
    }

    /**
     * Uses the class's simple name as the page name.
     */
    override fun getPageName(): String {
        return TorraZoSaveActivity::class.java.simpleName
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_diy_theme_save_close -> {
                viewModel.cancel()
                finish()
            }
            // The ad background, the unlock label and the preview itself all start the same
            // rewarded unlock.
            R.id.bgAdView, R.id.tvAdUnlock, R.id.theme_preview_layout -> {
                unlockWithRewardedAd()
            }
            R.id.tv_diy_theme_save_apply -> {
                // If the keyboard still needs setup, the setup screen is opened with a "diy"
                // source bundle, and the theme is not applied on this tap.
                if (ActivityChecker.needsKeyboardSetup(this)) {
                    val bundle = bundleOf("name" to "diy", "key" to "diy", "source" to "diy")
                    val nextIntent = Intent(this, SetupKeyboardActivity::class.java)
                    nextIntent.putExtra("extra_bundle", bundle)
                    AnalyticsHelper.launch(activityLauncher, nextIntent)
                } else {
                    // themeBundle is set only after a reward has been earned and the theme stored,
                    // so applying before unlocking changes nothing.
                    val themeBundle = viewModel.themeBundle
                    if (themeBundle != null) {
                        ThemeManager.instance.applyTheme(themeBundle)
                        // Marks the theme as applied for the view model's observers; this happens
                        // only when a bundle existed.
                        viewModel.themeApplied.value = true
                    }
                    // The apply click is logged even when there was no bundle to apply.
                    val context = App.getContext()
                    val params = AnalyticsHelper.createParams(context)
                    Analytics.logEvent(context, "diy_finish_page", "apply_click", params)
                }
            }
        }
    }
}
