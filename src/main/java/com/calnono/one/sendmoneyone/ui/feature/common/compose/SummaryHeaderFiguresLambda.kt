/*
 * Returns the predefined characters style for the XLARGEB size in the given theme. isMasked is
 * passed through unchanged, and the object keeps no state.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import theme.FlameTheme

object SummaryHeaderFiguresLambda {
    @Composable
    fun headerFigures(theme: FlameTheme, isMasked: Boolean): CharactersStyle {
        val style = FiguresDecoration.CharactersSizeStyle.XLARGEB
        return CharactersStyle.getPredefinedCharactersStyle(style, theme, isMasked)
    }

}
