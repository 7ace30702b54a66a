/*
 * Supplies the fallback values TransactionListItemDecorationBuilder reads when it has no source;
 * all other properties come from the interface getters.
 */
package app.transactionlist

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration

/**
 * A TransactionListItemDecoration object containing default properties.
 */
object DefaultTransactionListItemDecoration : TransactionListItemDecoration {
    override val isDiscreteMode: Boolean = false
    override val amountSelectionData: FiguresDecoration.SelectionData ?= null
}
