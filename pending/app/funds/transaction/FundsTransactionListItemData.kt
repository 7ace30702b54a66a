/*
 * Serves as the immutable implementation of FundsTransactionListItem that
 * FundsTransactionListItemDataBuilder.build creates. It defines equality, hashing and toString by
 * hand over all seven values, so two items with the same content compare equal.
 */
package app.funds.transaction

import androidx.compose.ui.text.AnnotatedString
import app.transactionlist.TransactionListItemAmount
import app.ui.wrapper.FlameImage
import java.util.Objects

internal class FundsTransactionListItemData(
    override val amount: TransactionListItemAmount,
    override val fundsDetails: FundsDetailsData?,
    override val header: String?,
    override val icon: FlameImage?,
    override val severalCurrenciesText: AnnotatedString?,
    override val title: String,
    override val unitsTitle: String
) : FundsTransactionListItem {

    /**
     * Compares fundsDetails through its own equals, which is structural when it is a FundsDetails.
     * Nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FundsTransactionListItemData
        return amount == other.amount &&
            fundsDetails == other.fundsDetails &&
            header == other.header &&
            icon == other.icon &&
            severalCurrenciesText == other.severalCurrenciesText &&
            title == other.title &&
            unitsTitle == other.unitsTitle
    }

    override fun hashCode(): Int = Objects.hash(
        amount,
        fundsDetails,
        header,
        icon,
        severalCurrenciesText,
        title,
        unitsTitle
    )

    /**
     * Nested values appear through their own toString, so a FundsDetails shows up with all of its
     * fields.
     */
    override fun toString(): String = "FundsTransactionListItemData(" +
        "amount=$amount, " +
        "fundsDetails=$fundsDetails, " +
        "header=$header, " +
        "icon=$icon, " +
        "severalCurrenciesText=$severalCurrenciesText, " +
        "title=$title, " +
        "unitsTitle=$unitsTitle" +
        ")"
}
