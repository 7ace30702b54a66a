package app.figures

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import java.util.Objects
import theme.FlameTheme

/**
 * Private, so instances can only be created inside this file.
 */
private class SummaryItemDecorationImpl(
    override val amountDigitSeparators: FiguresDecoration.DigitSeparators,
    override val charactersSizeStyle: FiguresDecoration.CharactersSizeStyle,
    override val currencyStyle: FiguresDecoration.CurrencyStyle,
    override val customCharactersSizeStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle
) : SummaryItemDecoration {

    /**
     * Requires the exact same class, so subclasses never compare equal. The lambda is compared
     * with ==, which for function values normally means the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SummaryItemDecorationImpl::class.java != other?.javaClass) return false
        other as SummaryItemDecorationImpl
        return amountDigitSeparators == other.amountDigitSeparators &&
            charactersSizeStyle == other.charactersSizeStyle &&
            currencyStyle == other.currencyStyle &&
            customCharactersSizeStyle == other.customCharactersSizeStyle
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(amountDigitSeparators, charactersSizeStyle, currencyStyle, customCharactersSizeStyle)
    }

    override fun toString(): String {
        return "SummaryItemDecoration(" +
            "amountDigitSeparators=$amountDigitSeparators, " +
            "charactersSizeStyle=$charactersSizeStyle, " +
            "currencyStyle=$currencyStyle, " +
            "customCharactersSizeStyle=$customCharactersSizeStyle" +
            ")"
    }
}
