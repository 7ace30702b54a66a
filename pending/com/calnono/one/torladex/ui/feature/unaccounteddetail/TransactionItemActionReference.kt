/*
 * Turns the fragment's transactionItemAction into a (TransactionsItem) -> Unit that can be handed
 * to code expecting a plain callback; every invoke forwards the item unchanged to the bound
 * fragment.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import com.calnono.one.torladex.ui.feature.adapter.items.TorlaDexTransactionsItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the name and signature pair must match transactionItemAction on the fragment, since
 * they describe the bound member.
 */
internal class TransactionItemActionReference(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    TorlaDexUnaccountedDetailFragment::class.java,
    "transactionItemAction",
    "transactionItemAction(Lcom/calnono/one/torladex/ui/feature/adapter/items/TorlaDexTransactionsItem\$TransactionsItem;)V",
    0
), (TorlaDexTransactionsItem.TransactionsItem) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a TorlaDexUnaccountedDetailFragment.
     */
    fun onTransactionItem(transactionItem: TorlaDexTransactionsItem.TransactionsItem) {
        (receiver as TorlaDexUnaccountedDetailFragment).transactionItemAction(transactionItem)
    }

    override fun invoke(transactionsItem: TorlaDexTransactionsItem.TransactionsItem): Unit {
        onTransactionItem(transactionsItem)
    }
}
