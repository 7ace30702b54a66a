package com.calnono.flame.components.view.v2.text.figures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.ButtonColor
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.SelectionData
import theme.FlameTheme

/**
 * The decoration FiguresDecorationBuilder builds: holds each value given, in the builder's order.
 */
internal data class FiguresDecorationImpl(
    override val charactersSizeStyle: CharactersSizeStyle,
    override val textColor: Color?,
    override val currencyStyle: CurrencyStyle,
    override val customCharactersSizeStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle,
    override val digitSeparators: DigitSeparators,
    override val isMasked: Boolean,
    override val color: ButtonColor,
    override val isVisible: Boolean,
    override val defaultColor: (FlameTheme) -> Color,
    override val selectionData: SelectionData?,
    override val isPositiveSignShown: Boolean
) : FiguresDecoration
