/*
 * Shows a header row in the top-up contact list by putting the header item's text into its single
 * text view.
 */
package app.topup.contacts

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.topup.ui.databinding.ItemTopupContactHeaderBinding
import topup.contact.TopupContactHeaderItem

class ContactHeaderViewHolder(
    private val binding: ItemTopupContactHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contactHeader: TopupContactHeaderItem) {
        binding.headerText.setText(contactHeader.text)
    }
}
