/*
 * Draws ContactHeader entries of a Contact list as header rows that show the header's title. The
 * adapter's delegate manager calls isForViewType to find which rows are headers. It then calls
 * onCreateViewHolder to inflate the header layout, and onBindViewHolder to copy the title into the
 * view holder.
 */
package blik.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import blik.contacts.model.Contact
import blik.contacts.model.ContactHeader
import com.calnono.one.pl.blik.databinding.ItemBlikContactHeaderBinding

class BlikHeaderItemAdapterDelegate() : AdapterDelegate<List<Contact>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBlikContactHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlikHeaderViewHolder(binding)
    }

    override fun isForViewType(items: List<Contact>, position: Int): Boolean {
        return items[position] is ContactHeader
    }

    override fun onBindViewHolder(items: List<Contact>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Returns without binding, and without throwing, when the row is not a header or the
        // holder was made by another delegate.
        val item = items[position] as? ContactHeader ?: return
        if (holder !is BlikHeaderViewHolder) return

        holder.bind(item)
    }

    inner class BlikHeaderViewHolder(private val binding: ItemBlikContactHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactHeader) {
            binding.titleText.text = item.title
        }
    }
}
