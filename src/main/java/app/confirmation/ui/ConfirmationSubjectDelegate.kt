/*
 * Adapter delegate for subject rows. It claims list positions that hold a
 * SummaryDetailSubjectItem, inflates the subject row layout into a ConfirmationSubjectViewHolder,
 * and binds the item at that position.
 */
package app.confirmation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailSubjectItem
import com.calnono.one.presentation.databinding.ViewConfirmationSubjectItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ConfirmationSubjectDelegate : AdapterDelegate<List<SummaryDetailItem>>() {

    /**
     * Chooses this delegate only when the element at position is a SummaryDetailSubjectItem.
     */
    override fun isForViewType(
        detailItem: List<SummaryDetailItem>,
        position: Int
    ): Boolean = detailItem[position] is SummaryDetailSubjectItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewConfirmationSubjectItemBinding.inflate(inflater, parent, false)
        return ConfirmationSubjectViewHolder(binding)
    }

    /**
     * Payloads are ignored. Both casts depend on isForViewType sending only subject items, and
     * holders made by this delegate, to this method.
     */
    override fun onBindViewHolder(
        detailItem: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as ConfirmationSubjectViewHolder).bind(detailItem[position] as SummaryDetailSubjectItem)
    }
}
