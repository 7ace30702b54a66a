/*
 * Fills a date row with a localized title, looked up from the item's title resource, and the
 * item's date string shown exactly as supplied, with no formatting here.
 */
package transferdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailDateItemBinding
import transfer.detail.items.TransferDetailDateItem

class DateViewHolder(
    private val binding: ViewTransferDetailDateItemBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: TransferDetailDateItem) {
        binding.secondaryText.text = stringLoader.getString(item.title.titleResource)
        binding.primaryText.text = item.date
    }
}
