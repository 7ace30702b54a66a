/*
 * Delegate for an empty row layout that never claims a position, because isForViewType always
 * returns false. It can still build an EmptyViewHolder if asked, and binding does nothing.
 */
package app.confirmation.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.databinding.ViewConfirmationDetailItemEmptyBinding

internal class EmptyDelegateAdapter : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(
            ViewConfirmationDetailItemEmptyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean {
        // The list is still indexed first, so an out-of-range position throws before false is
        // returned.
        items[position]
        return false
    }

    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

    }
}
