package summarydelegates

import accountsummary.adapter.AccountItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailAccountItem
import app.summary3.SummaryDetailExpandableFooterItem
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailLinkItem
import com.calnono.one.components.databinding.OneSummaryListViewItemBinding
import com.calnono.one.presentation.manager.image.ImageManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Claims positions holding a SummaryDetailAccountItem: the summary row with the bank's icon, which
 * the image manager loads. Like the other summary delegates, links and footers trailing the list
 * do not count when finding the last card row.
 */
class ImageItemDelegate(
    private val imageManager: ImageManager
) : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AccountItemViewHolder(
            OneSummaryListViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun isForViewType(items: List<SummaryDetailItem>, position: Int) =
        items[position] is SummaryDetailAccountItem

    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val filteredItems = items.filter { it !is SummaryDetailLinkItem && it !is SummaryDetailExpandableFooterItem }
        (holder as AccountItemViewHolder).bind(
            items[position] as SummaryDetailAccountItem,
            imageManager,
            position == 0,
            position == filteredItems.size - 1
        )
    }
}
