/*
 * Fills the loading row with two fixed localized strings. Nothing depends on list data, so every
 * bind shows the same text.
 */
package sendmoney.ui.history

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.databinding.ViewTransactionsLoadingType2LisboaBinding

class LoadingViewHolder(
    private val binding: ViewTransactionsLoadingType2LisboaBinding,
    private val stringLoader: LocalizedStrings,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.messageText.text = stringLoader.getString(ResourceIds2.transactions_item_load_finish_title)
        binding.titleText.text = stringLoader.getString(ResourceIds2.transactions_item_load_finish_subtitle)
    }
}
