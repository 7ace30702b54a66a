/*
 * loadTransactions only registers the given delegate on the delegateRegistry inherited from
 * ErrorHandler. No transaction data is fetched or held here.
 */
package loantransactions

import app.adapter.delegates.AdapterDelegate
import delegates.ErrorHandler
import app.resources5.LocalizedStrings
import loan.transaction.LoanTransactionContainerItem

class TransactionListLoader(
    private val stringLoader: LocalizedStrings
) : ErrorHandler<List<LoanTransactionContainerItem>>() {
    fun loadTransactions(delegate: AdapterDelegate<List<LoanTransactionContainerItem>>) {
        delegateRegistry.register(delegate)
    }
}
