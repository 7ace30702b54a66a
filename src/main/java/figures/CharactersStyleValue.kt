package figures

import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import java.util.Objects

/**
 * The fields are nullable because the interface declares them so. The builder only constructs this
 * with all five styles present.
 */
internal class CharactersStyleValue(
    override val decimalPartTextStyle: TextStyle?,
    override val iSOPartTextStyle: TextStyle?,
    override val integerPartTextStyle: TextStyle?,
    override val signTextStyle: TextStyle?,
    override val symbolTextStyle: TextStyle?
) :
    CharactersStyle {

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
