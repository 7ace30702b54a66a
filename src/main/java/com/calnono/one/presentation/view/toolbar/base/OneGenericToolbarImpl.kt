/*
 * Drives a toolbar built from views handed in by its host, applying each GenericToolbar2 call
 * straight to those views. Construction reads styled attributes into an edge-to-edge flag and a
 * ToolbarConfig. The config setter sets drawer, custom action, back and close visibility from the
 * mode and hides help, info and search. Most listener setters tie a button's visibility to whether
 * a listener was given. The host must forward onAttachedToWindow so that the status bar height is
 * applied as top padding.
 */
package com.calnono.one.presentation.view.toolbar.base

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activity.result.StyleableAttributes
import app.common.view.getColorCompat
import extensions.getViewStatusBarHeight
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import app.common.view.setVisible
import accessibility.isTalkBackOverridden
import com.google.android.material.button.MaterialButton
import com.calnono.one.presentation.view.image.ImageViewClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneGenericToolbarImpl(
    val context: Context,
    attrs: AttributeSet?,
    private val rootView: View,
    private val toolbar: Toolbar,
    private val closeIconView: View,
    private val customActionView: MaterialButton,
    private val infoIconView: MaterialButton,
    private val backView: View,
    private val searchView: View,
    private val drawerView: View,
    private val primaryTitle: TextView,
    private val helpButton: View
) : GenericToolbar2 {

    /**
     * Defaults to true; readAttributes may replace it from the style, and onAttachedToWindow reads
     * it to decide whether to add status bar padding.
     */
    private var edgeToEdgeEnabled = true

    /**
     * Each description property keeps its value and pushes it to the matching view;
     * setAccessibilityCloseBtn writes the close view directly and leaves closeDescription
     * unchanged.
     */
    var closeDescription: CharSequence? = null
        set(value) {
            field = value
            closeIconView.contentDescription = value
        }
    var backDescription: CharSequence? = null
        set(value) {
            field = value
            backView.contentDescription = value
        }
    var infoDescription: CharSequence? = null
        set(value) {
            field = value
            infoIconView.contentDescription = value
        }
    var drawerDescription: CharSequence? = null
        set(value) {
            field = value
            drawerView.contentDescription = value
        }

    fun isEdgeToEdgeEnabled(): Boolean = edgeToEdgeEnabled

    fun setEdgeToEdgeEnabled(enable: Boolean) {
        edgeToEdgeEnabled = enable
    }

    override fun setAccessibilityCloseBtn(accessibilityClose: CharSequence?) {
        closeIconView.contentDescription = accessibilityClose
    }

    override fun setAccessibilityLordaTixBtn(accessibilityLordaTix: CharSequence?) {
        helpButton.contentDescription = accessibilityLordaTix
    }

    override fun setAccessibilityTitle(accessibilityTitle: CharSequence?) {
        primaryTitle.contentDescription = accessibilityTitle
    }

    override fun setCustomActionIconAccessibilityText(accessibilityText: CharSequence?) {
        customActionView.contentDescription = accessibilityText
    }

    override fun setCustomActionIconColor(@ColorRes colorRes: Int) {
        customActionView.iconTint = ColorStateList.valueOf(context.getColorCompat(colorRes))
    }

    override fun setImportantForAccessibilityTitle(mode: Int) {
        primaryTitle.importantForAccessibility = mode
    }

    override fun setInfoIconColor(@ColorRes colorRes: Int) {
        infoIconView.iconTint = ColorStateList.valueOf(context.getColorCompat(colorRes))
    }

    /**
     * A null listener hides back, and the wrapping lambda still installs a click handler that then
     * does nothing.
     */
    override fun setOnBackClickEvent(onClickListener: View.OnClickListener?) {
        setBackVisible(onClickListener != null)
        backView.setDefaultThrottledClickListener { onClickListener?.onClick(it) }
    }

    /**
     * Unlike the back setter, this leaves the close button's visibility unchanged.
     */
    override fun setOnCloseClickEvent(onClickListener: View.OnClickListener?) {
        closeIconView.setDefaultThrottledClickListener { onClickListener?.onClick(it) }
    }

    override fun setOnDrawerClickListener(onClickListener: View.OnClickListener?) {
        drawerView.setDefaultThrottledClickListener(onClickListener)
    }

    /**
     * Help, info and search show only when a listener is given, so passing null hides the button;
     * search is further gated by the config.
     */
    override fun setOnHelpClickListener(onClickListener: View.OnClickListener?) {
        setHelpButtonVisible(onClickListener != null)
        helpButton.setDefaultThrottledClickListener(onClickListener)
    }

    override fun setOnInfoClickListener(onClickListener: View.OnClickListener?) {
        setInfoIconVisible(onClickListener != null)
        infoIconView.setDefaultThrottledClickListener(onClickListener)
    }

    override fun setOnSearchClickListener(onClickListener: View.OnClickListener?) {
        setSearchVisible(onClickListener != null)
        searchView.setDefaultThrottledClickListener(onClickListener)
    }

    /**
     * Text, content description and tag all receive the same value, so a null title clears all
     * three; the title is also marked as a heading.
     */
    override fun setTitle(titleText: CharSequence?) {
        primaryTitle.setVisible()
        primaryTitle.text = titleText
        primaryTitle.contentDescription = titleText
        primaryTitle.tag = titleText
        primaryTitle.setAccessibilityInfo(
            heading = true,
        )
    }

    override fun setTitleText(titleText: CharSequence?, isAccessible: Boolean) {
        if (isAccessible) {
            setTitle(titleText)
        } else {
            primaryTitle.setVisible()
            primaryTitle.text = titleText
            // Clearing the description and marking the title unimportant keeps the visible text
            // away from accessibility services.
            primaryTitle.contentDescription = null
            primaryTitle.tag = titleText
            primaryTitle.setAccessibilityImportant(false)
        }
    }

    /**
     * Shows the custom action even when the config mode hides it, until the next config
     * assignment.
     */
    override fun setCustomActionIcon(drawableRes: Int, onClickListener: View.OnClickListener?) {
        customActionView.setVisible()
        customActionView.setIconResource(drawableRes)
        customActionView.setDefaultThrottledClickListener(onClickListener)
    }

    override fun setHelpButtonVisible(show: Boolean) {
        helpButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setCloseButtonVisible(show: Boolean) {
        closeIconView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setInfoIconVisible(show: Boolean) {
        infoIconView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setDrawerButtonVisible(show: Boolean) {
        drawerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setSearchVisible(show: Boolean) {
        // While isSearchEnabled is false every call is ignored, including calls that hide, so
        // search keeps whatever visibility the layout gave it.
        if (toolbarConfig.isSearchEnabled) {
            searchView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun setToolbarVisible(show: Boolean) {
        rootView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setCustomActionVisible(show: Boolean) {
        customActionView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setBackVisible(show: Boolean) {
        backView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this default must sit
     * above init; placed below, it would overwrite the styled config. Setting the backing field
     * alone does not touch the views.
     */
    private var toolbarConfigImpl: ToolbarConfig = ToolbarConfig(
        toolbarMode = ToolbarMode.DRAWER_MENU
    )

    override var toolbarConfig: ToolbarConfig
        get() = toolbarConfigImpl
        set(value) {
            // The config is stored before it is applied so that setSearchVisible inside
            // applyToolbarConfig checks the new config's search flag.
            toolbarConfigImpl = value
            applyToolbarConfig(toolbarConfig = value)
        }

    init {
        // Without an AttributeSet the default config is never applied, so button visibility stays
        // as the layout set it.
        attrs?.also { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                StyleableAttributes.genericToolbar, 0, 0
            ).apply {
                readAttributes(typedArray = this)
                recycle()
            }
        }

        // Reset the toolbar's content insets.
        clearContentInsets()
    }

    /**
     * For CLOSABLE, back and close show while drawer and custom action hide. Help, info and search
     * are always hidden here, so to show them again the click setters must be called again after
     * each config assignment.
     */
    private fun applyToolbarConfig(toolbarConfig: ToolbarConfig) {
        setDrawerButtonVisible(toolbarConfig.getToolbarMode.showDrawerButton)
        setCustomActionVisible(toolbarConfig.getToolbarMode.showCustomAction)
        setBackVisible(toolbarConfig.getToolbarMode.showBack)
        setCloseButtonVisible(toolbarConfig.getToolbarMode.showCloseButton)
        setHelpButtonVisible(false)
        setInfoIconVisible(false)
        setSearchVisible(false)
    }

    private fun readAttributes(typedArray: TypedArray) {
        // The current flag, true unless changed, is the fallback when the style omits the
        // attribute.
        setEdgeToEdgeEnabled(
            enable =  typedArray.getBoolean(
                StyleableAttributes.genericToolbarEdgeToEdge,
                isEdgeToEdgeEnabled()
            )
        )

        // A missing attribute reads 0, which maps to DRAWER_MENU; an int with no matching mode,
        // such as 9, gets null from fromValue and also falls back to DRAWER_MENU.
        val toolbarMode = ToolbarMode.fromValue(
            typedArray.getInt(
                StyleableAttributes.genericToolbarMode,
                0
            )
        ) ?: ToolbarMode.DRAWER_MENU

        // The style sets only the mode and search, so lordaTixEnabled stays false in configs built
        // here.
        toolbarConfig = ToolbarConfig(
            toolbarMode = toolbarMode,
            searchEnabled = typedArray.getBoolean(
                StyleableAttributes.genericToolbarSearchEnabled,
                false
            )
        )
    }

    /**
     * Zeroes both relative and absolute content insets, so the toolbar content starts with no
     * inset gap.
     */
    private fun clearContentInsets() {
        toolbar.setContentInsetsRelative(0, 0)
        toolbar.setContentInsetsAbsolute(0, 0)
    }

    override fun setHelpAndSearchListeners(
        onClickHelp: View.OnClickListener?,
        onClickSearch: View.OnClickListener?
    ) {
        // With LordaTix enabled, help wins and search hides even when onClickSearch is set, and a
        // null onClickHelp hides help too. Otherwise a search listener shows search and hides
        // help, and with neither listener both are hidden.
        if (toolbarConfig.isLordaTixEnabled) {
            setSearchVisible(false)
            setOnHelpClickListener(onClickHelp)
        } else if (onClickSearch != null) {
            setHelpButtonVisible(false)
            setOnSearchClickListener(onClickSearch)
        } else {
            setSearchVisible(false)
            setHelpButtonVisible(false)
        }
    }

    override fun focusPrimaryTitleForAccessibility() {
        // Does nothing when the root view has no view tree lifecycle owner; otherwise the
        // coroutine runs in that owner's lifecycle scope.
        rootView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val accessibilityManager: AccessibilityManager? =
                ContextCompat.getSystemService(
                    context,
                    AccessibilityManager::class.java
                )
            val a11yActive =
                accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled

            // With touch exploration on and TalkBack not overridden, focus moves after a 400 ms
            // delay; otherwise it moves at once.
            if (a11yActive && !isTalkBackOverridden()) {
                delay(400)
            }

            primaryTitle.setAccessibilityFocus()
        }
    }

    override fun onAttachedToWindow() {
        if (isEdgeToEdgeEnabled()) {
            // Left and right padding become 0, the top becomes the status bar height and the
            // bottom is kept; the top is set rather than added to, so repeated attaches do not
            // stack.
            toolbar.setPadding(
                0,
                getViewStatusBarHeight(toolbar),
                0,
                toolbar.paddingBottom
            )
        }
    }
}
