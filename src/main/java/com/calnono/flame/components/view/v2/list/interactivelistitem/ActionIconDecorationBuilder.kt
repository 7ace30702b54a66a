/*
 * Collects action-icon styling values and turns them into an immutable ActionIconDecorationSource.
 * Each field starts from the given source, or from EmptyActionIconDecoration when there is no
 * source or that value is null. Only the icon can be changed afterwards, and build copies the
 * current values into a new ActionIconDecorationData.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import app.ui.wrapper.FlameImage

class ActionIconDecorationBuilder(
    source: ActionIconDecorationSource? = null,
) {
    private var additionalInfoState = source?.additionalInfoState
        ?: EmptyActionIconDecoration.additionalInfoState
    private var includeBottomPadding = source?.includeBottomPadding
        ?: EmptyActionIconDecoration.includeBottomPadding
    private var textColor = source?.textColor ?: EmptyActionIconDecoration.textColor
    private var textStyle = source?.textStyle ?: EmptyActionIconDecoration.textStyle
    private var colorFilter = source?.colorFilter ?: EmptyActionIconDecoration.colorFilter
    private var icon = source?.icon ?: EmptyActionIconDecoration.icon
    fun setIcon(icon: FlameImage) {
        this.icon = icon
    }
    private var iconWidth = source?.iconWidth ?: EmptyActionIconDecoration.iconWidth
    private var iconHeight = source?.iconHeight ?: EmptyActionIconDecoration.iconHeight

    /**
     * Each call makes a new object, so the builder can be reused. With no source and no setIcon
     * call, the result has a null icon and a 24.dp by 24.dp size.
     */
    fun build(): ActionIconDecorationSource = ActionIconDecorationData(
        additionalInfoState = additionalInfoState,
        includeBottomPadding = includeBottomPadding,
        textColor = textColor,
        textStyle = textStyle,
        colorFilter = colorFilter,
        icon = icon,
        iconWidth = iconWidth,
        iconHeight = iconHeight,
    )
}
