package app.figures

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import theme.FlameTheme

/**
 * Default object for SummaryItem composable [SummaryItemDecoration]
 */
internal object DefaultDecoration : SummaryItemDecoration {
    /**
     * Each getter reads the interface default on every read, so no value is cached here.
     */
    override val digitSeparators: FiguresDecoration.DigitSeparators
        get() = super.digitSeparators
    override val currencyStyle: FiguresDecoration.CurrencyStyle
        get() = super.currencyStyle
    override val charactersSizeStyle: FiguresDecoration.CharactersSizeStyle
        get() = super.charactersSizeStyle
    /**
     * A composable lambda, so it can only be invoked from composition; it takes the theme and a
     * Boolean flag.
     */
    override val customCharactersSizeStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle
        get() = super.customCharactersSizeStyle
}
