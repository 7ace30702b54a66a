/*
 * Adapter delegate for header positions. It matches TopupContactHeaderItem, inflates the header
 * layout and lets ContactHeaderViewHolder set the text. Unlike the data delegate it takes no click
 * callback.
 */
package app.topup.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.pl.topup.ui.databinding.ItemTopupContactHeaderBinding
import topup.contact.TopupContactHeaderItem
import topup.contact.TopupContactItem

class TopupContactHeaderDelegate : AdapterDelegate<List<TopupContactItem>>() {

    /**
     * Indexes the list directly, so position must be within its bounds.
     */
    override fun isForViewType(items: List<TopupContactItem>, position: Int): Boolean =
        items[position] is TopupContactHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemTopupContactHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContactHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<TopupContactItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // A wrong item or holder type makes this bind a silent no-op. Payloads are not used for
        // partial updates.
        val data = items[position] as? TopupContactHeaderItem ?: return
        val headerViewHolder = holder as? ContactHeaderViewHolder ?: return
        headerViewHolder.bind(data)
    }
}
