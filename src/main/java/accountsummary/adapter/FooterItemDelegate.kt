/*
 * Adapter delegate for list positions that hold a SummaryDetailExpandableFooterItem. It inflates
 * the footer layout and hands the item to FooterItemViewHolder. No first or last calculation is
 * done here.
 */
package accountsummary.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailExpandableFooterItem
import com.calnono.one.components.databinding.OneSummaryListFooterViewBinding

internal class FooterItemDelegate : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneSummaryListFooterViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FooterItemViewHolder(view)
    }

    /**
     * This type check is what makes the cast to FooterItemViewHolder and to the footer item safe
     * when binding.
     */
    override fun isForViewType(detailItem: List<SummaryDetailItem>, position: Int) =
        detailItem[position] is SummaryDetailExpandableFooterItem

    override fun onBindViewHolder(
        detailItems: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val infoItem = detailItems[position] as SummaryDetailExpandableFooterItem
        (holder as FooterItemViewHolder).bind(infoItem)
    }
}
