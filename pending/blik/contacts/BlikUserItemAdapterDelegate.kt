/*
 * Draws ContactItem entries of a Contact list as tappable recipient rows. The delegate manager
 * uses isForViewType to send contact rows here and inflates the user layout in onCreateViewHolder.
 * onBindViewHolder then passes each ContactItem to the view holder's bind, which fills in the
 * name, phone and bank, tints the avatar, sets the status icon and sets the click listener. A tap
 * first sets a navigation context on the screen logger and then passes the item to the injected
 * click callback.
 */
package blik.contacts

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.common.view.setBackgroundTint
import app.common.view.setDefaultThrottledClickListener
import app.contact.ContactColorResolver
import app.logging3.ScreenLogger
import blik.contacts.model.Contact
import blik.contacts.model.ContactItem
import com.calnono.one.pl.blik.databinding.ItemBlikContactUserBinding

class BlikUserItemAdapterDelegate(
    private val onItemClickAction: (ContactItem) -> Unit,
    private val dynatraceScreenLogger: ScreenLogger,
) : AdapterDelegate<List<Contact>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBlikContactUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlikUserViewHolder(binding)
    }

    override fun isForViewType(items: List<Contact>, position: Int): Boolean {
        return items[position] is ContactItem
    }

    override fun onBindViewHolder(items: List<Contact>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Skips binding without throwing when the row is not a contact or the holder came from
        // another delegate.
        val item = items[position] as? ContactItem ?: return
        if (holder !is BlikUserViewHolder) return

        holder.bind(item)
    }

    inner class BlikUserViewHolder(
        private val binding: ItemBlikContactUserBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactItem) {
            val context = binding.root.context

            binding.nameText.text = item.name
            binding.phoneText.text = item.phone
            binding.bankText.text = item.bank
            // Puts a space between every character of the bank text, so "ABC" becomes "A B C" and
            // a screen reader announces it one character at a time.
            binding.bankText.contentDescription = item.bank.asIterable().joinToString(" ")

            // The avatar colour is worked out from the phone number, not from the name.
            val color = ContactColorResolver.resolveColor(context, item.phone)
            binding.avatarImage.setBackgroundTint(color, PorterDuff.Mode.SRC_IN)

            // GONE, unlike INVISIBLE, also removes the icon's space from the row layout.
            if (item.isStatusVisible) {
                binding.statusIcon.visibility = View.VISIBLE
            } else {
                binding.statusIcon.visibility = View.GONE
            }

            // The listener is replaced on every bind, so a recycled row always reports the item it
            // currently shows.
            binding.root.setDefaultThrottledClickListener {
                dynatraceScreenLogger.setNavigationContext(
                    "[BLIK_TRANSFER_TO_PHONE] Select recipient button",
                )
                onItemClickAction.invoke(item)
            }
        }
    }
}
