/*
 * Builds the predefined extra-large figures style for the header from the given theme.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import theme.FlameTheme

private object HeaderFiguresLambda {
    @Composable
    fun createFigures(
        theme: FlameTheme,
        isEnabled: Boolean
    ): CharactersStyle =
        CharactersStyle.getPredefinedCharactersStyle(
            style = FiguresDecoration.CharactersSizeStyle.XLARGEB,
            theme = theme,
            isMasked = isEnabled
        )
}
