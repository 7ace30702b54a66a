/*
 * Binds one contact data row. It fills three text views from the item and tints the icon with a
 * color resolved from the contact's name. The detail text shows only for trusted contacts, and
 * throttled row clicks go to the supplied callback.
 */
package app.topup.contacts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import app.contact.ContactColorResolver
import com.calnono.one.pl.topup.ui.databinding.ItemTopupContactDataBinding
import topup.contact.TopupContactDataItem

class ContactDataViewHolder(
    private val binding: ItemTopupContactDataBinding,
    private val onItemClickAction: (TopupContactDataItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contactData: TopupContactDataItem) = with(binding) {
        contactNameText.setText(contactData.initials)
        contactPhoneText.setText(contactData.name)
        contactTypeText.setText(contactData.phoneNumber)
        val color = ContactColorResolver.resolveColor(
            context = contactIcon.context,
            contact = contactData.name
        )
        contactIcon.setImageTint(color)
        contactDetailText.visibility = if (contactData.contactTrusted) View.VISIBLE else View.GONE
        // Set on every bind, so a recycled row passes the callback the item it currently shows.
        root.setDefaultThrottledClickListener { onItemClickAction(contactData) }
    }
}
