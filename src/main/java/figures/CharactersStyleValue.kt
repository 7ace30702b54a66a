package figures

import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import java.util.Objects

/**
 * The builder only constructs this with all five styles present. The interface names its styles
 * by the parts FiguresDecoration draws with them: decimalStyle the sign, currencyStyle the currency
 * symbol, separatorStyle the integer part, symbolStyle the decimal part, digitStyle the ISO code.
 */
internal class CharactersStyleValue(
    val decimalPartTextStyle: TextStyle,
    val iSOPartTextStyle: TextStyle,
    val integerPartTextStyle: TextStyle,
    val signTextStyle: TextStyle,
    val symbolTextStyle: TextStyle
) :
    CharactersStyle {

    override val decimalStyle: TextStyle get() = signTextStyle
    override val currencyStyle: TextStyle get() = symbolTextStyle
    override val separatorStyle: TextStyle get() = integerPartTextStyle
    override val symbolStyle: TextStyle get() = decimalPartTextStyle
    override val digitStyle: TextStyle get() = iSOPartTextStyle

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is needed. Another CharactersStyle implementation with identical
        // styles is never equal to this one.
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as CharactersStyleValue
        return decimalPartTextStyle == that.decimalPartTextStyle && iSOPartTextStyle == that.iSOPartTextStyle && integerPartTextStyle == that.integerPartTextStyle && signTextStyle == that.signTextStyle && symbolTextStyle == that.symbolTextStyle
    }

    override fun hashCode(): Int {
        // This hashes the same five fields equals compares, so equal values share a hash.
        return Objects.hash(decimalPartTextStyle, iSOPartTextStyle, integerPartTextStyle, signTextStyle, symbolTextStyle)
    }

    override fun toString(): String {
        return "CharactersStyle" +
            "(" +
            "decimalPartTextStyle=$decimalPartTextStyle, " +
            "iSOPartTextStyle=$iSOPartTextStyle, " +
            "integerPartTextStyle=$integerPartTextStyle, " +
            "signTextStyle=$signTextStyle, " +
            "symbolTextStyle=$symbolTextStyle" +
            ")"
    }
}
