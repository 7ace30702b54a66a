/*
 * Adapter delegate for list positions that hold a SummaryDetailAmountItem. It inflates the shared
 * summary row layout and binds it through AmountItemViewHolder. When binding, it works out whether
 * the row is the first and the last of the summary block, and passes both flags so the row can
 * draw its embedded edges.
 */
package accountsummary.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailExpandableFooterItem
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailLinkItem
import com.calnono.one.components.databinding.OneSummaryListViewItemBinding

internal class AccountItemDelegate : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneSummaryListViewItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return AmountItemViewHolder(view)
    }

    /**
     * Positions are matched by the runtime type of the item. AmountItemViewHolder is the only
     * holder this delegate creates, so the casts in onBindViewHolder rely on this check.
     */
    override fun isForViewType(detailItem: List<SummaryDetailItem>, position: Int) =
        detailItem[position] is SummaryDetailAmountItem

    override fun onBindViewHolder(
        detailItems: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val viewHolder = (holder as AmountItemViewHolder)

        val item = detailItems[position] as SummaryDetailAmountItem

        var isLast = false
        val isFirst = position == 0

        // Link and expandable-footer rows are left out of the count, so the last amount or info
        // row is treated as the end of the block. For example, with [Amount, Amount, Link] the
        // filtered size is 2, so position 1 gets isLast true.
        val filteredItems = detailItems.filter { it !is SummaryDetailLinkItem && it !is SummaryDetailExpandableFooterItem }

        viewHolder.bind(item, isFirst, position == filteredItems.size - 1)
    }
}
