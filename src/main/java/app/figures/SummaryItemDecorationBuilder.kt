/*
 * Copies an optional SummaryItemDecoration into mutable fields and builds a
 * SummaryItemDecorationImpl from them, using DefaultDecoration when no source is given. Only the
 * digit separators can be changed after construction. The size, the currency style and the style
 * lambda keep the values from the source or DefaultDecoration. Each build returns a new object
 * from the current fields.
 */
package app.figures

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import theme.FlameTheme

class SummaryItemDecorationBuilder(source: SummaryItemDecoration? = null) {
    private var digitSeparators: FiguresDecoration.DigitSeparators

    private var charactersSizeStyle: FiguresDecoration.CharactersSizeStyle

    private var currencyStyle: FiguresDecoration.CurrencyStyle

    private var customCharactersSizeStyle: @Composable (theme: FlameTheme, valueNotDefined: Boolean) -> CharactersStyle

    init {
        // All four properties are non-null in the interface, so the DefaultDecoration fallback
        // applies only when source itself is null.
        digitSeparators = source?.digitSeparators ?: DefaultDecoration.digitSeparators

        charactersSizeStyle = source?.charactersSizeStyle ?: DefaultDecoration.charactersSizeStyle

        currencyStyle = source?.currencyStyle ?: DefaultDecoration.currencyStyle

        // The lambda is taken as a reference, so a source's custom style function is reused as it
        // is, not called here.
        customCharactersSizeStyle = source?.customCharactersSizeStyle ?: DefaultDecoration.customCharactersSizeStyle
    }

    fun build(): SummaryItemDecoration =
        SummaryItemDecorationImpl(
            digitSeparators = digitSeparators,
            charactersSizeStyle = charactersSizeStyle,
            currencyStyle = currencyStyle,
            customCharactersSizeStyle = customCharactersSizeStyle
        )

    fun setDigitSeparators(digitSeparators: FiguresDecoration.DigitSeparators) {
        this.digitSeparators = digitSeparators
    }

}
