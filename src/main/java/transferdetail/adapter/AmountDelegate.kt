/*
 * Shows AmountItem entries of a mixed SummaryDetailItem list as amount rows in a RecyclerView. The
 * delegate manager calls isForViewType to find the owner of a position. onCreateViewHolder then
 * inflates the row and wraps it in an AmountViewHolder that shares this delegate's stringLoader.
 * onBindViewHolder passes the item at that position to the holder.
 */
package transferdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.summary3.SummaryDetailItem
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailAmountItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListItemDelegate
import summary.AmountItem

class AmountDelegate(
    private val stringLoader: LocalizedStrings
) : ListItemDelegate<List<SummaryDetailItem>>() {

    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean =
        items[position] is AmountItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ViewTransferDetailAmountItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AmountViewHolder(binding, stringLoader)
    }

    /**
     * Payloads are ignored, so each bind redraws the whole row. Both casts hold only because
     * isForViewType claimed this position.
     */
    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as AmountViewHolder).bindItem(items[position] as AmountItem)
    }
}
