/*
 * Immutable amount value that is compared, hashed and printed using all four fields.
 */
package app.transactionlist

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import figures.FiguresData
import java.util.Objects

internal class TransactionListItemAmountImpl(
    override val amountData: FiguresData?,
    override val currencyStyle: FiguresDecoration.CurrencyStyle?,
    override val digitSeparators: FiguresDecoration.DigitSeparators?,
    override val isHighLighted: Boolean?
) : TransactionListItemAmount {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of this exact class can be equal; another implementation with matching
        // values is not.
        if (javaClass != other?.javaClass) return false

        other as TransactionListItemAmountImpl

        // Amount data is compared with its own equals, so equality here depends on how that type
        // defines it.
        if (amountData != other.amountData) return false
        if (currencyStyle != other.currencyStyle) return false
        if (digitSeparators != other.digitSeparators) return false
        if (isHighLighted != other.isHighLighted) return false

        return true
    }

    /**
     * Hashes the same fields that equals checks, keeping the two consistent for use in sets and
     * maps.
     */
    override fun hashCode(): Int = Objects.hash(
        amountData, currencyStyle, digitSeparators,
        isHighLighted
    )

    override fun toString(): String {
        return "TransactionListItemAmount(" +
            "amountData=$amountData, " +
            "currencyStyle=$currencyStyle, " +
            "digitsSeparator=$digitSeparators, " +
            "highLighted=$isHighLighted)"
    }
}
