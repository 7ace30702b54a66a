/*
 * Immutable FiguresData built by FiguresDataBuilder, compared and hashed by amount, currency and
 * rounding flag.
 */
package figures

import app.currency3.CurrencyData
import java.math.BigDecimal
import java.util.Objects

internal class FiguresDataValue(
    override val amount: BigDecimal?,
    override val currencyData: CurrencyData?,
    private val roundDecimalPart: Boolean
) :
    FiguresData {

    override val isRoundDecimalPart: Boolean get() = roundDecimalPart

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires exactly this class, so other FiguresData implementations never compare equal.
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as FiguresDataValue
        // The amount check uses BigDecimal.equals, which also compares scale: 1.0 and 1.00 are
        // unequal here.
        return amount == that.amount && currencyData == that.currencyData && isRoundDecimalPart == that.isRoundDecimalPart
    }

    override fun hashCode(): Int {
        return Objects.hash(amount, currencyData, isRoundDecimalPart)
    }

    override fun toString(): String {
        return "FiguresData" +
            "(" +
            "amount=$amount, " +
            "currencyData=$currencyData, " +
            "roundDecimalPart=$isRoundDecimalPart" +
            ")"
    }
}
