/*
 * Renders the header rows of a share summary list. The delegate claims positions holding a
 * HeaderItem, inflates the header layout and writes the item's title into it. Header rows have no
 * divider or last-row handling.
 */
package accountsummary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.OneShareSummaryHeaderItemViewBinding
import summary.HeaderItem
import summary.ShareDetailItem

class ShareSummaryHeaderAdapter : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShareDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OneShareSummaryHeaderItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }

    override fun isForViewType(items: List<ShareDetailItem>, position: Int): Boolean {
        return items[position] is HeaderItem
    }

    override fun onBindViewHolder(
        items: List<ShareDetailItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as HeaderViewHolder).bind(
            items[position] as HeaderItem
        )
    }

    private class HeaderViewHolder(
        private val binding: OneShareSummaryHeaderItemViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeaderItem) {
            binding.titleText.text = item.title
        }
    }
}
