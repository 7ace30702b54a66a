/*
 * Holds the four summary-item decoration settings without changing them, and gives the class
 * value-style equality, so two instances built from equal settings compare equal and hash alike.
 */
package app.figures

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import java.util.Objects
import theme.FlameTheme

/**
 * Internal; instances come from SummaryItemDecorationBuilder.
 */
internal class SummaryItemDecorationImpl(
    override val digitSeparators: FiguresDecoration.DigitSeparators,
    override val charactersSizeStyle: FiguresDecoration.CharactersSizeStyle,
    override val currencyStyle: FiguresDecoration.CurrencyStyle,
    override val customCharactersSizeStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle
) : SummaryItemDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is check, so a subclass instance
        // never equals this one; a null other also fails here because other?.javaClass is then
        // null.
        if (SummaryItemDecorationImpl::class.java != other?.javaClass) return false
        other as SummaryItemDecorationImpl
        // The lambda field is compared with the function object's own equals, so two separately
        // created lambdas with identical bodies can make otherwise equal decorations unequal.
        return digitSeparators == other.digitSeparators &&
            charactersSizeStyle == other.charactersSizeStyle &&
            currencyStyle == other.currencyStyle &&
            customCharactersSizeStyle == other.customCharactersSizeStyle
    }

    override fun hashCode(): Int {
        // Hashes exactly the four fields that equals compares, so instances that are equal always
        // get equal hash codes.
        return Objects.hash(digitSeparators, charactersSizeStyle, currencyStyle, customCharactersSizeStyle)
    }

    override fun toString(): String {
        return "SummaryItemDecoration(" +
            "amountDigitSeparators=$digitSeparators, " +
            "charactersSizeStyle=$charactersSizeStyle, " +
            "currencyStyle=$currencyStyle, " +
            "customCharactersSizeStyle=$customCharactersSizeStyle" +
            ")"
    }
}
