/*
 * Holds the loading layout for CardTransactionsLoadingItem; bind ignores the item, so the row
 * shows exactly as inflated.
 */
package app.cards.transactions

import cardtransactions.CardTransactionsLoadingItem
import com.calnono.one.cards.ui.databinding.ItemCardTransactionLoadingBinding
import listitems.ItemViewHolderFive

class LoadingViewHolder(
    binding: ItemCardTransactionLoadingBinding
) : ItemViewHolderFive<CardTransactionsLoadingItem>(binding) {
    override fun bind(item: CardTransactionsLoadingItem) {
    }
}
