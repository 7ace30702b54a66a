/*
 * Adapter delegate for list positions that hold a SummaryDetailLinkItem. It inflates the link
 * layout and binds it through LinkItemViewHolder, with no first or last handling.
 */
package accountsummary.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailLinkItem
import com.calnono.one.components.databinding.OneSummaryListViewLinkBinding

internal class LinkItemDelegate : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneSummaryListViewLinkBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return LinkItemViewHolder(view)
    }

    /**
     * This type check is what the cast in onBindViewHolder relies on.
     */
    override fun isForViewType(detailItem: List<SummaryDetailItem>, position: Int) =
        detailItem[position] is SummaryDetailLinkItem

    override fun onBindViewHolder(
        detailItems: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val infoItem = detailItems[position] as SummaryDetailLinkItem
        val infoHolder = (holder as LinkItemViewHolder)
        infoHolder.bind(infoItem)
    }
}
