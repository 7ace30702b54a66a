/*
 * Supplies, for a transaction type, which detail items to show and the factory that builds each
 * item's view state.
 */
package melmeren.detail.item

import app.domain.transactions.TransactionType2

interface ItemFactoryProvider {
    fun factoriesFor(transferType: TransactionType2): Map<MelmeRenDetailItem, ItemViewState.Factory>
}
