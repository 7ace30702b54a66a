/*
 * Declares the action-icon styling contract on top of ListItemStyle. The icon size defaults to
 * 24.dp square unless an implementation overrides it.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage

interface ActionIconDecorationSource : ListItemStyle<Any> {
    val colorFilter: ColorFilter?
    val icon: FlameImage?
    val iconWidth: Dp
        get() = 24.dp
    val iconHeight: Dp
        get() = 24.dp
}
