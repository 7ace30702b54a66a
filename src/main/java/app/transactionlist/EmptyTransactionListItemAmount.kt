/*
 * Empty amount values, all null, that the amount builder falls back to; digit separators keep the
 * interface default.
 */
package app.transactionlist

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import figures.FiguresData

object EmptyTransactionListItemAmount : TransactionListItemAmount {
    override val amountData: FiguresData? = null
    override val currencyStyle: FiguresDecoration.CurrencyStyle? = null
    override val isHighLighted: Boolean? = null
}
