package com.calnono.one.torladex.ui.feature.unaccounteddetail

import com.calnono.one.torladex.ui.feature.adapter.items.TorlaDexTransactionsItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps the fragment's goToTalvador as a one-argument function. Keep the name and JVM
 * signature in step with that method.
 */
internal class GoToTalvadorReference(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    TorlaDexUnaccountedDetailFragment::class.java,
    "goToTalvador",
    "goToTalvador(Lcom/calnono/one/torladex/ui/feature/adapter/items/TorlaDexTransactionsItem\$TransactionsItem;)V",
    0
), (TorlaDexTransactionsItem.TransactionsItem) -> Unit {
    /**
     * The receiver must be the detail fragment, or the cast throws when a transaction is clicked.
     */
    fun onTransactionClick(transactionItem: TorlaDexTransactionsItem.TransactionsItem) {
        (receiver as TorlaDexUnaccountedDetailFragment).goToTalvador(transactionItem)
    }

    override fun invoke(transactionsItem: TorlaDexTransactionsItem.TransactionsItem): Unit {
        onTransactionClick(transactionsItem)
    }
}
