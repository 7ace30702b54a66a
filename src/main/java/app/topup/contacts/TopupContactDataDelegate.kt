/*
 * Adapter delegate for contact data positions. It claims positions holding TopupContactDataItem
 * and inflates the data layout. It then binds through ContactDataViewHolder, passing along the
 * click callback it was given.
 */
package app.topup.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.pl.topup.ui.databinding.ItemTopupContactDataBinding
import topup.contact.TopupContactDataItem
import topup.contact.TopupContactItem

class TopupContactDataDelegate(
    private val onItemClickAction: (TopupContactDataItem) -> Unit
) : AdapterDelegate<List<TopupContactItem>>() {

    override fun isForViewType(items: List<TopupContactItem>, position: Int): Boolean =
        items[position] is TopupContactDataItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself when it lays out
        // the row.
        val binding = ItemTopupContactDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContactDataViewHolder(binding, onItemClickAction)
    }

    override fun onBindViewHolder(
        items: List<TopupContactItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind is a full rebind. A mismatched item or holder type
        // leaves the row unbound instead of throwing.
        val data = items[position] as? TopupContactDataItem ?: return
        val viewHolder = holder as? ContactDataViewHolder ?: return
        viewHolder.bind(data)
    }
}
