/*
 * Shows SubjectItem entries of the SummaryDetailItem list as subject rows. The delegate manager
 * routes a position here when isForViewType matches. onCreateViewHolder builds a SubjectViewHolder
 * from the inflated binding and the shared stringLoader. onBindViewHolder hands it the cast item.
 */
package transferdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.summary3.SummaryDetailItem
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailSubjectItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListItemDelegate
import transfer.detail.items.SubjectItem

class SubjectDelegate(private val stringLoader: LocalizedStrings) : ListItemDelegate<List<SummaryDetailItem>>() {

    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean =
        items[position] is SubjectItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated unattached, leaving attachment to RecyclerView.
        val binding = ViewTransferDetailSubjectItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SubjectViewHolder(binding, stringLoader)
    }

    /**
     * Payloads are ignored, so every bind is full. The casts are valid because isForViewType
     * matched this position.
     */
    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as SubjectViewHolder).bindItem(items[position] as SubjectItem)
    }
}
