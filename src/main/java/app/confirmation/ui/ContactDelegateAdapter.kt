/*
 * Delegate for contact rows. It claims SummaryDetailContactItem positions and creates a
 * ContactViewHolder for them. Unlike the account delegate, it hands ImageManager to the holder at
 * creation, so binding needs only the item.
 */
package app.confirmation.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailContactItem
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.databinding.ViewSummaryDetailContactBinding
import com.calnono.one.presentation.manager.image.ImageManager

internal class ContactDelegateAdapter(
    private val imageManager: ImageManager
) : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ContactViewHolder(
            ViewSummaryDetailContactBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            imageManager
        )
    }

    /**
     * Only contact items match, which keeps the casts in onBindViewHolder valid.
     */
    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean {
        return items[position] is SummaryDetailContactItem
    }

    /**
     * Payloads are ignored, so a full bind runs each time.
     */
    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ContactViewHolder).bind(items[position] as SummaryDetailContactItem)
    }
}
