/*
 * Shows a header row's date and tags that view with the position last set through updatePosition.
 */
package app.bratator.adapter

import app.bratator.BrataTorTransactionHeaderItem
import com.calnono.one.cards.ui.databinding.ItemBrataTorHeaderBinding
import listitems.ItemViewHolderOne

internal class HeaderExtractViewHolder(
    private val binding: ItemBrataTorHeaderBinding
) : ItemViewHolderOne<BrataTorTransactionHeaderItem>(binding) {

    /**
     * Stays -1 until updatePosition is called, so a bind without it yields the tag
     * "{nextSettlementDate-1}".
     */
    private var position = -1

    override fun bind(item: BrataTorTransactionHeaderItem) {
        binding.path.text = item.date
        binding.path.tag = "{nextSettlementDate$position}"
    }

    fun updatePosition(position: Int) {
        this.position = position
    }
}
