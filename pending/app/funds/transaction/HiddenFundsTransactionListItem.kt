/*
 * Supplies the fallback values for FundsTransactionListItemDataBuilder, which are null for every
 * optional property.
 */
package app.funds.transaction

import androidx.compose.ui.text.AnnotatedString
import app.transactionlist.TransactionListItemAmount
import app.ui.wrapper.FlameImage

// Defaults for the builder; the required values are not available here.
object HiddenFundsTransactionListItem : FundsTransactionListItem {
    /**
     * Reading amount, title or unitsTitle throws IllegalStateException, so these values must
     * always come from a real item.
     */
    override val amount: TransactionListItemAmount
        get() = error("Hidden.")

    override val fundsDetails: FundsDetailsData? = null
    override val header: String? = null
    override val icon: FlameImage? = null
    override val severalCurrenciesText: AnnotatedString? = null
    override val title: String
        get() = error("Hidden.")
    override val unitsTitle: String
        get() = error("Hidden.")
}
