/*
 * Describes how a summary item's amount is formatted: digit separators, character size, currency
 * placement, and a composable that picks a CharactersStyle for a theme. Every member has a
 * default, so an empty implementation gives POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS, XLARGEB
 * and ISO_AT_THE_END.
 */
package app.figures

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.DefaultFiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import theme.FlameTheme

interface SummaryItemDecoration {
    val digitSeparators: FiguresDecoration.DigitSeparators
        get() = FiguresDecoration.DigitSeparators.POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS

    val charactersSizeStyle: FiguresDecoration.CharactersSizeStyle
        get() = FiguresDecoration.CharactersSizeStyle.XLARGEB

    val currencyStyle: FiguresDecoration.CurrencyStyle
        get() = FiguresDecoration.CurrencyStyle.ISO_AT_THE_END

    val customCharactersSizeStyle: @Composable (theme: FlameTheme, valueNotDefined: Boolean) -> CharactersStyle
        get() = { theme, valueNotDefined ->
            CharactersStyle.getPredefinedCharactersStyle(
                DefaultFiguresDecoration.charactersSizeStyle,
                theme,
                valueNotDefined
            )
        }
}
