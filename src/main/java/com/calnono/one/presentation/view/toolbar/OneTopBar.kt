package com.calnono.one.presentation.view.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.common.kotlin.ApiMarker
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import app.common.view.setAccessibilityFocus
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setTypefaceRes
import com.google.android.material.button.MaterialButton
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import com.calnono.one.presentation.databinding.ViewOneTopbarBinding
import com.calnono.one.presentation.view.image.ImageViewClickable
import com.calnono.one.presentation.view.toolbar.base.GenericToolbar2
import com.calnono.one.presentation.view.toolbar.base.OneGenericToolbarImpl
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig
import com.calnono.one.presentation.view.toolbar.base.ToolbarMode

/**
 * A top app bar component that delegates its [GenericToolbar2] behaviour to
 * [OneGenericToolbarImpl].
 *
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 *
 * @param attrs The attributes used to construct this view.
 *
 * @see [GenericToolbar2]
 */

class OneTopBar(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs), GenericToolbar2 {

    /**
     * Declare a binding necessary to instantiate the object
     */
    private val binding = ViewOneTopbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A TouchObserver list to notify.
     */
    private val observers = ArrayList<TouchObserver>()

    /**
     * A GenericToolbar2 implementation -- see doc for details.
     */
    private val delegate: GenericToolbar2 =
        OneGenericToolbarImpl(
            context = context,
            attrs = attrs,
            rootView = this,
            toolbar = this,
            helpButton = binding.actionButton2,
            searchView = binding.actionButton6,
            drawerView = binding.leadingIcon,
            closeIconView = binding.actionButton1,
            customActionView = binding.actionButton5,
            infoIconView = binding.primaryButton,
            primaryTitle = binding.titleLabel,
            backView = binding.actionButton4,
        )

    /**
     * Runs after binding and delegate are initialised, because Kotlin runs initialisers and init
     * blocks in textual order. applyThemeColors reads only binding, so it must not start using the
     * delegate aliases below, which are still unset here.
     */
    init {
        applyThemeColors()
    }

    /**
     * The cast always succeeds because delegate is built as OneGenericToolbarImpl above. It
     * exposes members that GenericToolbar2 lacks, such as addPadding and the button descriptions.
     */
    private val paddingToolbar = delegate as OneGenericToolbarImpl
    /**
     * This and the next three aliases all refer to the same object as delegate. Changing one
     * changes what all of them see.
     */
    private val menuToolbar = paddingToolbar
    private val infoToolbar = menuToolbar
    private val closeToolbar = infoToolbar
    private val backToolbar = closeToolbar

    /**
     * Adds an observer that is notified of the touch events intercepted by this Toolbar.
     */
    fun addObserver(observer: TouchObserver) {
        // Duplicates are kept, so an observer added twice is notified twice per intercepted touch.
        observers.add(observer)
    }

    /**
     * Unregister the observer that has been included by using addObserver().
     */
    fun removeObserver(observer: TouchObserver) {
        // Removes only the first matching entry. An observer added twice needs two calls.
        observers.remove(observer)
    }

    /**
     * Sets amount of spacing between the content and the edges of the view.
     *
     * @param addPadding Set to 'true' to enable the amount of spacing between the
     * content and the edges of the view.
     */

    var addPadding: Boolean
        get() = paddingToolbar.isEdgeToEdgeEnabled()
        set(addPadding) {
            // Stored on the delegate implementation, which does the padding work.
            paddingToolbar.setEdgeToEdgeEnabled(addPadding)
        }

    /**
     * Sets the title Text for specifying the contents of the view.
     *
     * @param title The title Text to be displayed.
     */
    override fun setTitle(title: CharSequence?) {
        delegate.setTitle(title)
        // Recounted after the delegate call so it sees the visibility the delegate left behind.
        updateVisibility()
        // The tag holds the raw title passed in, which may be null.
        binding.titleLabel.tag = title
    }

    /**
     * Sets the title Text for specifying the contents of the view.
     *
     * @param subtitleResId The resource identifier of the title string.
     */
    @ApiMarker
    override fun setTitle(@StringRes subtitleResId: Int) = setTitle(resources.getText(subtitleResId))

    /**
     * Updates the separator and divider visibility according to the visible action buttons.
     */
    private fun updateVisibility(){
        binding.apply {
            // Buttons are counted in three groups: info (actionButton3 or actionButton4), custom
            // (actionButton5), and action (primaryButton, actionButton2 or actionButton6). Several
            // visible buttons in one group still count as one.
            val isVisibleInfo = actionButton3.visibility == View.VISIBLE || actionButton4.visibility == View.VISIBLE
            val isVisibleCustom = actionButton5.visibility == View.VISIBLE
            val isVisibleActionTwo = primaryButton.visibility == View.VISIBLE || actionButton2.visibility == View.VISIBLE || actionButton6.visibility == View.VISIBLE

            val visibilityList = listOf(isVisibleInfo,isVisibleCustom,isVisibleActionTwo)
            val visibilityCount = visibilityList.count { it }

            // When actionButton1 is visible, one extra group is needed before each line appears.
            // For example, with info and custom visible the count is 2: with actionButton1
            // visible, only the separator shows; without it, both the separator and the divider
            // show.
            if (actionButton1.visibility == View.VISIBLE){
                // The separator needs two groups and the divider needs all three.
                separatorView.isVisible = visibilityCount >= 2
                dividerView.isVisible = visibilityCount == 3
            } else {
                // The separator needs one group and the divider needs two.
                separatorView.isVisible = visibilityCount >= 1
                dividerView.isVisible = visibilityCount == 2
            }
        }
    }

    /**
     * Notify the OnTouchEvent event to Observers.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Observers are told on every intercept call, before super. They cannot consume or
        // redirect the event, because the super result is returned unchanged.
        notifyObservers()
        return super.onInterceptTouchEvent(ev)
    }

    /** Set ToolbarMode Visibility according to PG/Contextual */
    private fun setModeVisibility(isContextual: Boolean) {
        binding.apply {
            // titleLabel and titleText are never shown together by this method.
            titleLabel.isVisible = !(isContextual)
            logoImage.isVisible = isContextual
            actionButton3.isVisible = isContextual
            titleText.isVisible = isContextual
        }
    }

    /**
     * Notify the OnTouchEvent event to Observers.
     */
    private fun notifyObservers(){
        // The list is iterated directly. An observer must not add or remove observers from inside
        // onTouchIntercepted.
        observers.forEach {
            it.onTouchIntercepted()
        }
    }

    /**
     * Set colors to the OneTopBar icons.
     *
     * @param colorToolbarElement Used to set colors in button, icons and items into toolbar
     */
    private fun setIconsColor(colorToolbarElement: Int) {
       binding.apply {
           // One state list is applied to every button, so all states (pressed, disabled) get the
           // same colour.
           val colorApply = ColorStateList.valueOf(colorToolbarElement)
           actionButton1.iconTint = colorApply
           actionButton5.iconTint = colorApply
           primaryButton.iconTint = colorApply
           actionButton2.iconTint = colorApply
           actionButton4.iconTint = colorApply
           actionButton6.iconTint = colorApply
           actionButton3.iconTint = colorApply
           // leadingIcon and closeIcon are image views, so they take a colour filter rather than
           // an icon tint.
           leadingIcon.setColorFilter(colorToolbarElement)
           // The title label follows the icon colour, not the icon text colour.
           titleLabel.setTextColor(colorToolbarElement)
           closeIcon.setColorFilter(colorToolbarElement)
       }
    }

    /**
     * Set colors to the OneTopBar icons Texts.
     *
     * @param colorTextToolbarElement Used to set colors in button and icons color
     */
    private fun setIconsTextColor(colorTextToolbarElement: Int) {
        binding.apply {
            // Only the MaterialButtons get the text colour. titleLabel is coloured in
            // setIconsColor instead.
            val colorApplyText = ColorStateList.valueOf(colorTextToolbarElement)
            actionButton1.setTextColor(colorApplyText)
            actionButton5.setTextColor(colorApplyText)
            primaryButton.setTextColor(colorApplyText)
            actionButton2.setTextColor(colorApplyText)
            actionButton4.setTextColor(colorApplyText)
            actionButton6.setTextColor(colorApplyText)
            actionButton3.setTextColor(colorApplyText)
        }
    }

    /**
     * Sets the visibility of the help button.
     *
     * @param isVisible Set to 'true' if button is to be visible.
     */
    override fun setHelpButtonVisible(isVisible: Boolean) {
        // Help is in the action group, so the separator and divider are recounted.
        delegate.setHelpButtonVisible(isVisible)
        updateVisibility()
    }

    /**
     * Sets the visibility of the drawer button.
     *
     * @param isVisible Set to 'true' if button is to be visible.
     */
    override fun setDrawerButtonVisible(isVisible: Boolean) = delegate.setDrawerButtonVisible(isVisible)

    /**
     * Sets the visibility of the search button.
     *
     * @param isVisible Set to 'true' if button is to be visible.
     */
    override fun setSearchVisible(isVisible: Boolean) {
        // Search is in the action group, so the separator and divider are recounted.
        delegate.setSearchVisible(isVisible)
        updateVisibility()
    }

    /**
     * Sets the visibility of the close button.
     *
     * @param isVisible Set to 'true' if button is to be visible.
     */
    override fun setCloseButtonVisible(isVisible: Boolean) = delegate.setCloseButtonVisible(isVisible)

    /**
     * Sets the visibility of the info icon.
     *
     * @param isVisible Set to 'true' if info is to be visible.
     */
    override fun setInfoIconVisible(isVisible: Boolean) = delegate.setInfoIconVisible(isVisible)

    /**
     * Sets the visibility of the back button.
     *
     * @param isVisible Set to 'true' if button is to be visible.
     */
    override fun setBackVisible(isVisible: Boolean) {
        // Back is in the info group, so the separator and divider are recounted.
        delegate.setBackVisible(isVisible)
        updateVisibility()
    }

    /**
     * Sets the visibility of the entire toolbar.
     *
     * @param isVisible Set to 'true' if the toolbar is to be visible.
     */
    override fun setToolbarVisible(isVisible: Boolean) {
        delegate.setToolbarVisible(isVisible)
    }

    /**
     * Sets the visibility of custom action button.
     *
     * @param isVisible Set to 'true' if custom action button is to be visible.
     */
    override fun setCustomActionVisible(isVisible: Boolean) = delegate.setCustomActionVisible(isVisible)

    /**
     * Toolbar configuration. Setting it also updates the mode and action visibility.
     */
    override var toolbarConfig: ToolbarConfig
        get() = delegate.toolbarConfig
        set(value) {
            // PG mode is the contextual layout. It shows the logo, the mailbox button
            // (actionButton3) and titleText, and hides titleLabel. This runs before the delegate
            // applies the config, so the delegate's visibility changes come last.
            setModeVisibility(value.getToolbarMode == ToolbarMode.PG)
            delegate.toolbarConfig = value
            // Runs last so the count reflects both the mode visibility and whatever the delegate
            // changed.
            updateVisibility()
        }

    /**
     * Sets the toolbar title text.
     *
     * @param title A string to set the toolbar title.
     *
     * @param sendAccessibilityEvent Indicates if an accessibility event
     * is to be raised.
     */
    override fun setTitleText(title: CharSequence?, sendAccessibilityEvent: Boolean) =
        delegate.setTitleText(title, sendAccessibilityEvent)

    /**
     * Sets the icon and the click listener of the custom action button.
     *
     * @param icon A drawable resource object.
     * @param listener An onClick listener.
     */
    override fun setCustomActionIcon(icon: Int, listener: OnClickListener?) = delegate.setCustomActionIcon(icon, listener)

    /**
     * Sets the help and search button listener.
     *
     * @param helpListener Help button listener.
     * @param searchListener Search button listener.
     */
    override fun setHelpAndSearchListeners(helpListener: OnClickListener?, searchListener: OnClickListener?) {
        delegate.setHelpAndSearchListeners(helpListener, searchListener)
        // Recounted in case the delegate changes button visibility when listeners are set.
        updateVisibility()
    }

    /**
     * Sets the back action listener.
     *
     * @param backListener Back action click listener.
     */
    override fun setOnBackClickEvent(backListener: OnClickListener?) {
        // Recounted in case the delegate changes back button visibility when a listener is set.
        delegate.setOnBackClickEvent(backListener)
        updateVisibility()
    }

    /**
     * Sets the drawer button listener.
     *
     * @param drawerListener Drawer button click listener.
     */
    override fun setOnDrawerClickListener(drawerListener: OnClickListener?) = delegate.setOnDrawerClickListener(drawerListener)

    /**
     * Sets the info icon listener.
     *
     * @param infoListener Info icon click listener.
     */
    override fun setOnInfoClickListener(infoListener: OnClickListener?) = delegate.setOnInfoClickListener(infoListener)

    /**
     * Sets the close button listener.
     *
     * @param closeListener Close button click listener.
     */
    override fun setOnCloseClickEvent(closeListener: OnClickListener?) {
        // Recounted in case the delegate changes close button visibility. That visibility decides
        // the threshold used in updateVisibility.
        delegate.setOnCloseClickEvent(closeListener)
        updateVisibility()
    }

    /**
     * Sets the help button listener.
     *
     * @param helpListener Help button click listener.
     */
    override fun setOnHelpClickListener(helpListener: OnClickListener?) {
        // Recounted in case the delegate changes help button visibility when a listener is set.
        delegate.setOnHelpClickListener(helpListener)
        updateVisibility()
    }

    /**
     * Sets the search button listener.
     *
     * @param searchListener Search button click listener.
     */
    override fun setOnSearchClickListener(searchListener: OnClickListener?) {
        // Recounted in case the delegate changes search button visibility when a listener is set.
        delegate.setOnSearchClickListener(searchListener)
        updateVisibility()
    }

    /**
     * Sets the mailbox button listener.
     *
     * @param click listener to be set
     */
    fun setOnMailboxClickListener(click: OnClickListener?) {
        // The mailbox button (actionButton3) gets the throttled listener. The logo below gets a
        // plain one.
        binding.actionButton3.setDefaultThrottledClickListener(click)
    }

    /**
     * Sets the logo view OnClickListener. If [listener] nullable, removes click listener.
     */
    @Suppress("unused")
    fun setOnLogoClickListener(listener: OnClickListener?) {
        // Passing null removes the logo's click listener.
        binding.logoImage.setOnClickListener(listener)
    }

    /**
     * Sets the content description of the custom action button icon.
     *
     * @param text Content description [String] (generally an [CharSequence]).
     */
    override fun setCustomActionIconAccessibilityText(text: CharSequence?) =
        delegate.setCustomActionIconAccessibilityText(text)

    /**
     * Sets the color of the custom action button icon.
     *
     * @param color Color resource object.
     */
    override fun setCustomActionIconColor(color: Int) = delegate.setCustomActionIconColor(color)

    /**
     * Sets the information icon color.
     *
     * @param color Color resource object.
     */
    override fun setInfoIconColor(color: Int) = delegate.setInfoIconColor(color)

    /**
     * Sets a new color on each and every icon in the toolbar.
     *
     * @param color The new color
     */
    fun setIconsColorValue(@ColorInt color: Int) {
        binding.apply {
            val colorApply = ColorStateList.valueOf(color)
            // Tints the same views as setIconsColor, but with a colour value instead of a
            // theme-derived colour. Keep the two lists in step.
            actionButton1.iconTint = colorApply
            actionButton5.iconTint = colorApply
            primaryButton.iconTint = colorApply
            actionButton2.iconTint = colorApply
            actionButton4.iconTint = colorApply
            actionButton6.iconTint = colorApply
            actionButton3.iconTint = colorApply
            leadingIcon.setColorFilter(color)
            titleLabel.setTextColor(color)
            closeIcon.setColorFilter(color)
        }
    }

    /**
     * Sets a new color on each and every icon text in the toolbar.
     *
     * @param color The new color
     */
    fun setIconsTextColorValue(@ColorInt color: Int) {
        binding.apply {
            val colorApplyText = ColorStateList.valueOf(color)
            // Covers the same buttons as setIconsTextColor. Keep the two lists in step.
            actionButton1.setTextColor(colorApplyText)
            actionButton5.setTextColor(colorApplyText)
            primaryButton.setTextColor(colorApplyText)
            actionButton2.setTextColor(colorApplyText)
            actionButton4.setTextColor(colorApplyText)
            actionButton6.setTextColor(colorApplyText)
            actionButton3.setTextColor(colorApplyText)
        }
    }

    /**
     * Sets the drawableResId on mailbox button.
     *
     * @param drawable Drawable resource id.
     */
    fun setMailBoxIconResource(@DrawableRes drawable: Int){
        // Changes only actionButton3, the mailbox button shown in PG mode.
        binding.actionButton3.setIconResource(drawable)
    }

    /**
     * Sets the text of the custom icon.
     *
     * @param CharSequence? text
     */
    fun setTextCustomIcon(text: CharSequence?){
        // actionButton6 is the search button passed to the delegate, so this text lands on that
        // button.
        binding.actionButton6.text = text
    }

    /**
     * Sets the accessibility name for reading in close button.
     *
     * @param ac Accessibility name for Close button.
     */
    override fun setAccessibilityCloseBtn(ac: CharSequence?) =
        delegate.setAccessibilityCloseBtn(ac)

    /**
     * Sets the accessibility name for reading in help button.
     *
     * @param ac Accessibility name for Help button.
     */
    override fun setAccessibilityLordaTixBtn(ac: CharSequence?) =
        delegate.setAccessibilityLordaTixBtn(ac)

    /**
     * Sets the accessibility name for reading in the title text.
     *
     * @param ac Accessibility name for title text.
     */
    override fun setAccessibilityTitle(ac: CharSequence?) =
        delegate.setAccessibilityTitle(ac)

    /**
     * Sets the important-for-accessibility mode of the title text.
     *
     * @param important Important-for-accessibility mode for title text.
     */
    override fun setImportantForAccessibilityTitle(important: Int) =
        (delegate).setImportantForAccessibilityTitle(important)

    /**
     * Sets the label content description of the icon this toolbar uses for go back (if any).
     *
     * @param backDescription [Toolbar] back icon content description [String]. It MUST include just
     * a description of the icon, not other components as its text label.
     */
    var backButtonContentDescription: CharSequence?
        get() = backToolbar.backDescription
        set(value) {
            // Stored on the delegate implementation. Describe only the icon, not any text label.
            backToolbar.backDescription = value
        }

    /**
     * Sets the label content description of the toolbar's icon this toolbar uses for close (if any).
     *
     * @param closeDescription [Toolbar] close icon content description [String].
     */
    var closeButtonContentDescription: CharSequence?
        get() = closeToolbar.closeDescription
        set(value) {
            closeToolbar.closeDescription = value
        }

    /**
     * Sets the toolbar icon content description of this toolbar's menu icon (if any).
     *
     * @param drawerDescription Toolbar icon content description [String].
     */
    var menuContentDescription: CharSequence?
        get() = menuToolbar.drawerDescription
        set(value) {
            menuToolbar.drawerDescription = value
        }

    /**
     * Sets the content description of the [Toolbar] info or alert icons (if any).
     *
     * @param infoDescription [Toolbar] info or alert icon content description [String].
     */
    var infoButtonContentDescription: CharSequence?
        get() = infoToolbar.infoDescription
        set(value) {
            infoToolbar.infoDescription = value
        }


    /**
     * Sets the content description of the [Toolbar] logo image (if any).
     *
     * @param logoDescription [Toolbar] logo image content description [String].
     */
    var logoContentDescription: CharSequence?
        get() = binding.logoImage.contentDescription
        set(value) {
            // Set directly on the logo view, because the delegate does not own the logo.
            binding.logoImage.contentDescription = value
        }

    /** Label view of the global position. */
    val labelGlobalPosition: TextView
        get() = binding.titleText

    /** Logo image view. */
    val logoView: ImageView
        get() = binding.logoImage

    /** Menu icon button. */
    val menuIcon: MaterialButton
        get() = binding.primaryButton

    /** Title icon view. */
    val titleIcon: ImageViewClickable
        get() = binding.closeIcon


    /**
     * Sets the OneTopBar logo image
     *
     * @param logoImage drawable resource object
     */
    @Suppress("unused")
    fun setLogoImageToolbar(logoImage: Int) {
        // Expects a drawable resource id.
        binding.logoImage.setImageResource(logoImage)
    }


    /** Apply toolbar colors calculating backgroundColor, iconColor and colorToolbarText */
    fun applyThemeColors(
        @ColorRes backgroundColor: Int = ColorIds.toolbarBackground,
        @ColorRes iconColor: Int = ColorIds.toolbarIcon,
        @ColorRes iconTextColor: Int = ColorIds.toolbarIconText,
        overrideByDefaultTheme: Boolean = true
    ){
        // With overrides on, ThemeIntOverrides.firstOverride replaces the background colour.
        // secondOverride replaces both the icon colour and the icon text colour, so iconTextColor
        // is ignored whenever secondOverride is non-null.
        if (overrideByDefaultTheme) {
            this.setBackgroundColor(
                ThemeIntOverrides.firstOverride ?: getColorCompat(backgroundColor)
            )
            this.setIconsColor(
                ThemeIntOverrides.secondOverride
                    ?: getColorCompat(iconColor)
            )
            this.setIconsTextColor(
                ThemeIntOverrides.secondOverride
                    ?: getColorCompat(iconTextColor)
            )
        } else {
            // Here only the given colour resources are used, and theme overrides are skipped.
            this.setBackgroundColor(getColorCompat(backgroundColor))
            this.setIconsColor(getColorCompat(iconColor))
            this.setIconsTextColor(getColorCompat(iconTextColor))
        }
    }

    /**
     * Restore/enable the view title text style according to its toolbar
     * configuration.
     */
    fun resetTitleStyle() {
        // This hides titleLabel rather than restyling it. setTitle shows the title again only if
        // the delegate does so.
        binding.titleLabel.setGone()
    }

    /**
     * Sets accessibility focus on the title view.
     */
    fun setTitleAccessibilityFocus() = binding.titleLabel.setAccessibilityFocus()

    /** Sends a focused accessibility event from the title view. */
    fun sendTitleFocusedEvent() {
        // Sends the focused event only from titleLabel, not from titleText.
        binding.titleLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /** Set toolbar title font */
    fun setTitleCustomFont(@FontRes font: Int){
        // Changes only titleLabel's font. titleText keeps its own font.
        binding.titleLabel.setTypefaceRes(font)
    }

    /** Forwards the primary title focus request to the delegate. */
    override fun focusPrimaryTitleForAccessibility() = (delegate).focusPrimaryTitleForAccessibility()

    /** Interface TouchObserver */
    interface TouchObserver {
        /**
         * Notifies this observer about receiving an onInterceptTouchEvent.
         */
        fun onTouchIntercepted()
    }

    /** Forwards the attach event to the delegate. */
    override fun onAttachedToWindow() {
        // super runs first so the view is attached before the delegate reacts.
        super.onAttachedToWindow()
        delegate.onAttachedToWindow()
    }

    fun setTextsScaled(isShow: Boolean) {
        // True keeps normal text width (1f). False sets a horizontal scale of 0f, which squeezes
        // the labels to no width while the buttons stay in the layout.
        val isNotShow = if (isShow) 1f else 0f
        binding.apply {
            actionButton1.setTextScaleX(isNotShow)
            actionButton5.setTextScaleX(isNotShow)
            primaryButton.setTextScaleX(isNotShow)
            actionButton2.setTextScaleX(isNotShow)
            actionButton4.setTextScaleX(isNotShow)
            actionButton6.setTextScaleX(isNotShow)
            actionButton3.setTextScaleX(isNotShow)
        }
    }

    fun setTitleIconVisible(isShow: Boolean) {
        // closeIcon is the view exposed as titleIcon. It is separate from the close button
        // (actionButton1) used by the delegate.
        binding.closeIcon.isVisible = isShow
    }

}
