/*
 * Callback that TransactionItemViewHolder invokes with each bound item whose details are not yet
 * loaded.
 */
package loantransactions

import loan.transaction.LoanTransactionContainerItem

interface TransactionItemAction {
    fun onItemClick(item: LoanTransactionContainerItem)
}
