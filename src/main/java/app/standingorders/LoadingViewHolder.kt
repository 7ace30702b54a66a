/*
 * Holds the loading row's views. bind fills the message and title from two fixed localized
 * strings, so rebinding never changes what is shown.
 */
package app.standingorders

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.databinding.ViewTransactionsLoadingType2LisboaBinding

class LoadingViewHolder(
    private val binding: ViewTransactionsLoadingType2LisboaBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.messageText.text = stringLoader.getString(ResourceIds2.common_layoutLoading_text)
        binding.titleText.text = stringLoader.getString(ResourceIds2.common_sharingpanel_loading_label)
    }
}
