/*
 * The toolbar inflates the top-bar layout into itself and then builds one delegate over those
 * views, using itself as both root and toolbar. Every interface member passes its arguments
 * straight to the delegate and returns its result. The title, visibility, listeners, config and
 * back description therefore live in the delegate, not in this class. The attach hook is the only
 * lifecycle call passed on.
 */
package com.calnono.one.presentation.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.calnono.one.presentation.databinding.ViewOneTopbarBinding
import com.calnono.one.presentation.view.toolbar.base.GenericToolbar2
import com.calnono.one.presentation.view.toolbar.base.OneGenericToolbarImpl
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig

/**
 * The plain app toolbar that GenericToolbarManager drives: the top bar's views (the layout OneTopBar
 * inflates), with every GenericToolbar2 call handed to OneGenericToolbarImpl over the same views
 * OneTopBar gives it.
 */
class GenericToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs), GenericToolbar2 {

    /**
     * Passing this as parent adds the layout's views as children of the toolbar. This property
     * must stay above delegate, because Kotlin initializes properties in declaration order and
     * delegate reads binding.
     */
    private val binding = ViewOneTopbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The layout's generic ids are matched to roles here, for example actionButton2 as help and
     * leadingIcon as drawer. Renaming an id in the layout means changing its pair here.
     */
    private val delegate = OneGenericToolbarImpl(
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
     * Accessibility texts are passed on as given, null included.
     */
    override fun setAccessibilityCloseBtn(accessibilityClose: CharSequence?) =
        delegate.setAccessibilityCloseBtn(accessibilityClose)

    override fun setAccessibilityLordaTixBtn(accessibilityLordaTix: CharSequence?) =
        delegate.setAccessibilityLordaTixBtn(accessibilityLordaTix)

    override fun setAccessibilityTitle(accessibilityTitle: CharSequence?) =
        delegate.setAccessibilityTitle(accessibilityTitle)

    override fun setCustomActionIconAccessibilityText(accessibilityText: CharSequence?) =
        delegate.setCustomActionIconAccessibilityText(accessibilityText)

    /**
     * A colour resource id, not a colour value, is handed to the delegate.
     */
    override fun setCustomActionIconColor(colorRes: Int) = delegate.setCustomActionIconColor(colorRes)

    override fun setImportantForAccessibilityTitle(mode: Int) = delegate.setImportantForAccessibilityTitle(mode)

    override fun setInfoIconColor(colorRes: Int) = delegate.setInfoIconColor(colorRes)

    /**
     * A null listener is passed on as well, so the delegate decides what clearing means.
     */
    override fun setOnBackClickEvent(onClickListener: OnClickListener?) = delegate.setOnBackClickEvent(onClickListener)

    override fun setOnCloseClickEvent(onClickListener: OnClickListener?) = delegate.setOnCloseClickEvent(onClickListener)

    override fun setOnDrawerClickListener(onClickListener: OnClickListener?) =
        delegate.setOnDrawerClickListener(onClickListener)

    override fun setOnHelpClickListener(onClickListener: OnClickListener?) = delegate.setOnHelpClickListener(onClickListener)

    override fun setOnInfoClickListener(onClickListener: OnClickListener?) = delegate.setOnInfoClickListener(onClickListener)

    override fun setOnSearchClickListener(onClickListener: OnClickListener?) =
        delegate.setOnSearchClickListener(onClickListener)

    /**
     * This overrides Toolbar's setTitle(CharSequence) too, so titles set through the Toolbar API
     * reach the delegate instead of Toolbar's own title.
     */
    override fun setTitle(titleText: CharSequence?) = delegate.setTitle(titleText)

    override fun setHelpButtonVisible(show: Boolean) = delegate.setHelpButtonVisible(show)

    override fun setCloseButtonVisible(show: Boolean) = delegate.setCloseButtonVisible(show)

    override fun setInfoIconVisible(show: Boolean) = delegate.setInfoIconVisible(show)

    override fun setDrawerButtonVisible(show: Boolean) = delegate.setDrawerButtonVisible(show)

    override fun setSearchVisible(show: Boolean) = delegate.setSearchVisible(show)

    /**
     * Visibility of the whole bar goes through the delegate like the buttons' visibility.
     */
    override fun setToolbarVisible(show: Boolean) = delegate.setToolbarVisible(show)

    override fun setCustomActionVisible(show: Boolean) = delegate.setCustomActionVisible(show)

    override fun setBackVisible(show: Boolean) = delegate.setBackVisible(show)

    /** Shows the back icon (the PDF viewer dialog's toolbar once its document is loaded). */
    fun enableBackButton() = setBackVisible(true)

    /** The back icon's content description, kept by the delegate as OneTopBar keeps its own. */
    fun setBackButtonContentDescription(description: CharSequence?) {
        // The text is stored only on the delegate's property; this view keeps no copy.
        delegate.backDescription = description
    }

    /**
     * The icon and its listener are set in one call, so a new icon always comes with the listener
     * given here.
     */
    override fun setCustomActionIcon(drawableRes: Int, onClickListener: OnClickListener?) =
        delegate.setCustomActionIcon(drawableRes, onClickListener)

    /**
     * The accessibility flag travels with the text to the delegate.
     */
    override fun setTitleText(titleText: CharSequence?, isAccessible: Boolean) =
        delegate.setTitleText(titleText, isAccessible)

    override fun setHelpAndSearchListeners(onClickHelp: OnClickListener?, onClickSearch: OnClickListener?) =
        delegate.setHelpAndSearchListeners(onClickHelp, onClickSearch)

    override fun focusPrimaryTitleForAccessibility() = delegate.focusPrimaryTitleForAccessibility()

    /**
     * There is no backing field here: reads and writes both go to the delegate, which holds the
     * only config.
     */
    override var toolbarConfig: ToolbarConfig
        get() = delegate.toolbarConfig
        set(value) {
            delegate.toolbarConfig = value
        }

    override fun onAttachedToWindow() {
        // Super runs first, so the view is attached before the delegate's attach work.
        super.onAttachedToWindow()
        delegate.onAttachedToWindow()
    }
}
