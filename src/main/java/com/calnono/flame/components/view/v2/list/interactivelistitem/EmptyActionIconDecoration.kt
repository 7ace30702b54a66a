/*
 * Supplies the fallback decoration values: no text colour, text style, colour filter or icon. The
 * remaining members come from inherited defaults, such as the 24.dp icon size.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import app.ui.wrapper.FlameImage

object EmptyActionIconDecoration : ActionIconDecorationSource {
    override val textColor: Color? = null
    override val textStyle: TextStyle? = null
    override val colorFilter: ColorFilter? = null
    override val icon: FlameImage? = null
}
