/*
 * A function object that maps a button color scheme to its text color; invoke delegates to
 * mapColor, so both give the same result.
 */
package com.calnono.flame.components.view.v2.selectable.checkbox

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

internal object LabelTextColorMapper :(ButtonColorScheme) -> Color {
    fun mapColor(scheme: ButtonColorScheme): Color {
       return scheme.textColor
        }

    override fun invoke(scheme: ButtonColorScheme): Color {
        return  mapColor(scheme)
    }

}
