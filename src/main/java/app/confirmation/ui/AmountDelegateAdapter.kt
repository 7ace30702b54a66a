/*
 * Plugs amount rows into a delegate-based RecyclerView adapter over a list of SummaryDetailItem.
 * It claims positions holding a SummaryDetailAmountItem, inflates the amount row layout into an
 * AmountItemViewHolder and binds the item there.
 */
package app.confirmation.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.databinding.ViewConfirmationDetailAmountItemBinding

internal class AmountDelegateAdapter : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AmountItemViewHolder(
            ViewConfirmationDetailAmountItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * This type check is what lets the casts in onBindViewHolder succeed for every position this
     * delegate claims.
     */
    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean {
        return items[position] is SummaryDetailAmountItem
    }

    /**
     * Payloads are ignored, so every bind redraws the full row.
     */
    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as AmountItemViewHolder).bind(items[position] as SummaryDetailAmountItem)
    }
}
