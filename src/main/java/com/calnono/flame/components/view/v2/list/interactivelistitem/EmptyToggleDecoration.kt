/*
 * Defaults for ToggleDecorationBuilder with null text color and style. toggleSwitchDecoration
 * keeps the ToggleDecoration default, Enabled, and the other style values come from the inherited
 * interface.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal object EmptyToggleDecoration : ToggleDecoration {

    private val defaultTextColor: Color? = null

    private val defaultTextStyle: TextStyle? = null

    override val textColor: Color?
        get() = defaultTextColor

    override val textStyle: TextStyle?
        get() = defaultTextStyle

}
