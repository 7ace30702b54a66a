/*
 * Adapts the fragment's onDateToClick into a one-argument function value; each invoke passes a
 * transaction row's date click straight to the bound fragment.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import com.calnono.one.torladex.ui.feature.adapter.items.TorlaDexTransactionsItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the bound receiver, owner class, name and JVM signature describe the target method, so
 * keep them in step with onDateToClick.
 */
internal class DateToClickReference(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    TorlaDexUnaccountedDetailFragment::class.java,
    "onDateToClick",
    "onDateToClick(Lcom/calnono/one/torladex/ui/feature/adapter/items/TorlaDexTransactionsItem\$TransactionsItem;)V",
    0
), (TorlaDexTransactionsItem.TransactionsItem) -> Unit {
    fun onDateToClick(transactionItem: TorlaDexTransactionsItem.TransactionsItem) {
        (receiver as TorlaDexUnaccountedDetailFragment).onDateToClick(transactionItem)
    }

    override fun invoke(transactionsItem: TorlaDexTransactionsItem.TransactionsItem): Unit {
        onDateToClick(transactionsItem)
    }
}
