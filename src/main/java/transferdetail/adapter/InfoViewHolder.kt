/*
 * Fills an info row with a localized title and a subtitle. The subtitle comes from the item's free
 * text, or failing that, from its fixed subtitle resource.
 */
package transferdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailInfoItemBinding
import transfer.detail.items.TransferDetailInfoItem

class InfoViewHolder(
    private val binding: ViewTransferDetailInfoItemBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: TransferDetailInfoItem) {
        binding.valueText.text = stringLoader.getString(item.title.titleResource)
        // If subtitle is null but fixedSubtitle has a typeResource, that resource string is shown.
        // If both are null, the text is set to null and the view shows nothing.
        binding.titleText.text = item.subtitle
            ?: item.fixedSubtitle?.typeResource?.let { stringLoader.getString(it) }
    }
}
