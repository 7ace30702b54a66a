/*
 * Holder for the see-more loading row; its bind does nothing with the item, so the row looks
 * exactly as its layout defines.
 */
package app.cards.transactions

import cardtransactions.CardTransactionsSeeMoreLoadingItem
import com.calnono.one.cards.ui.databinding.ItemCardTransactionSeeMoreLoadingBinding
import listitems.ItemViewHolderFive

class SeeMoreLoadingViewHolder(
    binding: ItemCardTransactionSeeMoreLoadingBinding
) : ItemViewHolderFive<CardTransactionsSeeMoreLoadingItem>(binding) {
    override fun bind(item: CardTransactionsSeeMoreLoadingItem) {}
}
