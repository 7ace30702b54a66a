/*
 * Delegate for plain info rows. It claims SummaryDetailInfoItem positions, inflates the detail
 * item layout into a ConfirmationDetailViewHolder and binds the item there.
 */
package app.confirmation.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.databinding.ViewConfirmationDetailItemBinding

internal class DetailItemDelegateAdapter : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ConfirmationDetailViewHolder(
            ViewConfirmationDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Only info items match, which keeps the casts in onBindViewHolder valid.
     */
    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean {
        return items[position] is SummaryDetailInfoItem
    }

    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ConfirmationDetailViewHolder).bind(items[position] as SummaryDetailInfoItem)
    }
}
