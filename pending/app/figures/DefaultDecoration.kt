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
     * Each getter reruns the defaults on every read and passes this object in, so no value is
     * cached here.
     */
    override val amountDigitSeparators: FiguresDecoration.DigitSeparators
        get() = SummaryItemDecoration.SummaryItemDecorationDefaults.defaultDigitSeparators(this)
    override val currencyStyle: FiguresDecoration.CurrencyStyle
        get() = SummaryItemDecoration.SummaryItemDecorationDefaults.defaultCurrencyStyle(this)
    override val charactersSizeStyle: FiguresDecoration.CharactersSizeStyle
        get() = SummaryItemDecoration.SummaryItemDecorationDefaults.defaultCharactersSizeStyle(this)
    /**
     * A composable lambda, so it can only be invoked from composition; it takes the theme and a
     * Boolean flag.
     */
    override val customCharactersSizeStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle
        get() = SummaryItemDecoration.SummaryItemDecorationDefaults.defaultCustomCharactersSizeStyle(this)
}
