/*
 * Sealed row kinds for a selection list: dated header, empty marker, or transaction carrying its
 * callback.
 */
package easypay.selection

import easypay.model.EasyPayData
import java.util.Date

sealed class EasyPaySelectionItem {
    data class HeaderItem(val date: Date) : EasyPaySelectionItem()
    object EmptyItem : EasyPaySelectionItem()
    data class TransactionItem(
        val transaction: EasyPayData,
        val onCardTransactionSelected: () -> Unit
    ) : EasyPaySelectionItem()
}
