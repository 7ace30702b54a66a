/*
 * Returns the characters style for the summary figures, using the predefined XLARGEB size style
 * for the given theme and high-contrast flag. It is marked @Composable, so it can only be called
 * from composition.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import theme.FlameTheme

internal object ZusPelbeDexSummaryViewFiguresStyle {
    @Composable
    fun createFiguresStyle(theme: FlameTheme, isHighContrastEnabled: Boolean): CharactersStyle =
        CharactersStyle.getPredefinedCharactersStyle(
            FiguresDecoration.CharactersSizeStyle.XLARGEB,
            theme,
            isHighContrastEnabled,
        )
}
