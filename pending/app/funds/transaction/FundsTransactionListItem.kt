/*
 * Describes one funds row in a transaction list: amount, title and units title, plus an optional
 * header, icon, multi-currency text and details.
 */
package app.funds.transaction

import androidx.compose.ui.text.AnnotatedString
import app.transactionlist.TransactionListItemAmount
import app.ui.wrapper.FlameImage

interface FundsTransactionListItem {
    val amount: TransactionListItemAmount
    val fundsDetails: FundsDetailsData?
    val header: String?
    val icon: FlameImage?
    val severalCurrenciesText: AnnotatedString?
    val title: String
    val unitsTitle: String
}
