/*
 * Adapter delegate for list positions that hold a SummaryDetailInfoItem. It inflates the shared
 * summary row layout and binds it through InfoItemViewHolder. It passes first and last flags that
 * mark where the row sits in the summary block.
 */
package accountsummary.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailLinkItem
import app.summary3.SummaryDetailExpandableFooterItem
import com.calnono.one.components.databinding.OneSummaryListViewItemBinding

internal class InfoItemDelegate : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneSummaryListViewItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return InfoItemViewHolder(view)
    }

    /**
     * Matching is done by item type, and this is what the casts to InfoItemViewHolder and
     * SummaryDetailInfoItem depend on.
     */
    override fun isForViewType(detailItem: List<SummaryDetailItem>, position: Int) =
        detailItem[position] is SummaryDetailInfoItem

    override fun onBindViewHolder(
        detailItems: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val infoItem = detailItems[position] as SummaryDetailInfoItem
        val infoHolder = (holder as InfoItemViewHolder)

        var isLast = false
        val isFirst = position == 0

        // Link and footer items are excluded, so isLast compares the position against the count of
        // the remaining rows. For example, [Info, Amount, Info, Footer] gives a filtered size of
        // 3, so position 2 is last.
        val filteredItems = detailItems.filter { it !is SummaryDetailLinkItem && it !is SummaryDetailExpandableFooterItem }

        infoHolder.bind(infoItem, isFirst, position == filteredItems.size - 1)
    }
}
