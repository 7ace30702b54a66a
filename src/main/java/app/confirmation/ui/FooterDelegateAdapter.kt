/*
 * Delegate for the footer row. It claims SummaryDetailFooterItem positions, inflates the confirm
 * footer layout into a FooterViewHolder and binds the item there.
 */
package app.confirmation.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailFooterItem
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.databinding.ViewSummaryDetailConfirmFooterItemBinding

internal class FooterDelegateAdapter : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FooterViewHolder(
            ViewSummaryDetailConfirmFooterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean {
        // Only footer items match, which keeps the casts in onBindViewHolder valid.
        return items[position] is SummaryDetailFooterItem
    }

    /**
     * Payloads are ignored, so each bind redraws the title and amount.
     */
    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FooterViewHolder).bind(items[position] as SummaryDetailFooterItem)
    }
}
