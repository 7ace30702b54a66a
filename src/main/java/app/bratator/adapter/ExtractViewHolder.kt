/*
 * Fills one transaction row by putting the concept and the amount into two text views and tagging
 * each view with a string built from the position.
 */
package app.bratator.adapter

import androidx.recyclerview.widget.RecyclerView
import app.bratator.BrataTorTransactionItem
import com.calnono.one.cards.ui.databinding.ItemBrataTorBinding

internal class ExtractViewHolder(
    private val binding: ItemBrataTorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: BrataTorTransactionItem, position: Int) {
        binding.value.text = item.concept
        // For position 3 the tag becomes "{nextSettlementPaymentTransaction3}". The braces are
        // literal characters; only $position is substituted.
        binding.value.tag = "{nextSettlementPaymentTransaction$position}"

        binding.date.text = item.amount
        binding.date.tag = "{nextSettlementAmount$position}"
    }
}
