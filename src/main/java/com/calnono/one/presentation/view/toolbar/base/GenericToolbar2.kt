/*
 * Declares the contract for a screen toolbar: setters for accessibility text, icon tints, click
 * listeners and per-button visibility, plus a ToolbarConfig property, a title focus request and an
 * attach hook that the host view must forward.
 */
package com.calnono.one.presentation.view.toolbar.base

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

interface GenericToolbar2 {

    fun setAccessibilityCloseBtn(accessibilityClose: CharSequence?)
    fun setAccessibilityLordaTixBtn(accessibilityLordaTix: CharSequence?)
    fun setAccessibilityTitle(accessibilityTitle: CharSequence?)
    fun setCustomActionIconAccessibilityText(accessibilityText: CharSequence?)
    fun setCustomActionIconColor(@ColorRes colorRes: Int)
    fun setImportantForAccessibilityTitle(mode: Int)
    fun setInfoIconColor(@ColorRes colorRes: Int)
    fun setOnBackClickEvent(onClickListener: View.OnClickListener?)
    fun setOnCloseClickEvent(onClickListener: View.OnClickListener?)
    fun setOnDrawerClickListener(onClickListener: View.OnClickListener?)
    fun setOnHelpClickListener(onClickListener: View.OnClickListener?)
    fun setOnInfoClickListener(onClickListener: View.OnClickListener?)
    fun setOnSearchClickListener(onClickListener: View.OnClickListener?)
    fun setTitle(titleText: CharSequence?)

    fun setHelpButtonVisible(show: Boolean)
    /**
     * The defaults of true let a bare call such as setInfoIconVisible() mean show.
     */
    fun setCloseButtonVisible(show: Boolean = true)
    fun setInfoIconVisible(show: Boolean = true)
    fun setDrawerButtonVisible(show: Boolean)
    fun setSearchVisible(show: Boolean = true)
    fun setToolbarVisible(show: Boolean = true)
    fun setCustomActionVisible(show: Boolean)
    fun setBackVisible(show: Boolean = true)

    fun setCustomActionIcon(@DrawableRes drawableRes: Int, onClickListener: View.OnClickListener?)
    /**
     * When isAccessible is false, OneGenericToolbarImpl still shows the text but clears its
     * content description and takes the title out of accessibility.
     */
    fun setTitleText(titleText: CharSequence?, isAccessible: Boolean)

    fun setHelpAndSearchListeners(
        onClickHelp: View.OnClickListener? = null,
        onClickSearch: View.OnClickListener? = null
    )

    fun focusPrimaryTitleForAccessibility()

    /**
     * In OneGenericToolbarImpl, assigning this reapplies button visibility from the config's mode
     * and hides help, info and search.
     */
    var toolbarConfig: ToolbarConfig

    /**
     * The framework does not call this on its own; the hosting view has to forward its attach
     * callback here.
     */
    fun onAttachedToWindow()
}
