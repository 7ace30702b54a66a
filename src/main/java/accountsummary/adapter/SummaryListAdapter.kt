/*
 * Renders the account rows of a summary detail list. The delegate matches SummaryDetailAccountItem
 * positions and binds each into an AccountItemViewHolder, passing the ImageManager and first/last
 * flags.
 */
package accountsummary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.OneSummaryListViewItemBinding
import com.calnono.one.presentation.manager.image.ImageManager
import app.summary3.SummaryDetailAccountItem
import app.summary3.SummaryDetailExpandableFooterItem
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailLinkItem

class SummaryListAdapter(
    private val imageManager: ImageManager
) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OneSummaryListViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AccountItemViewHolder(binding)
    }

    override fun isForViewType(detailItems: List<SummaryDetailItem>, position: Int): Boolean {
        return detailItems[position] is SummaryDetailAccountItem
    }

    /**
     * isFirst holds only at position 0. isLast compares position with the count of remaining rows
     * minus one. For example, four account rows followed by a link and a footer give a count of 4,
     * so position 3 is last. The whole list is filtered again on every bind.
     */
    override fun onBindViewHolder(
        detailItems: List<SummaryDetailItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Link and expandable footer rows don't count when finding the last position
        (viewHolder as AccountItemViewHolder).bind(
            detailItems[position] as SummaryDetailAccountItem,
            imageManager = imageManager,
            isFirst = position == 0,
            isLast = position ==
                    detailItems.filter { it !is SummaryDetailLinkItem && it !is SummaryDetailExpandableFooterItem }.size - 1
        )
    }
}
