/*
 * Fills the origin row with a localized title and the account alias, and adds the amount in
 * parentheses when the item carries one.
 */
package transferdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.setVisible
import app.resources5.LocalizedStrings
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailOriginItemBinding
import transfer.detail.items.TransferDetailOriginItem

class OriginViewHolder(
    private val binding: ViewTransferDetailOriginItemBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: TransferDetailOriginItem) {
        binding.valueText.text = stringLoader.getString(item.title.titleResource)
        binding.subtitleText.text = item.alias
        // The formatted amount is wrapped in parentheses, and titleText is made visible only in
        // this branch. With a null amount, neither step runs.
        item.amount?.let {
            binding.titleText.text = "(${it.formatAmountText()})"
            binding.titleText.setVisible()
        }
    }
}
