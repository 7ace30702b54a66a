/*
 * Delegate for account rows in the summary detail list. It claims SummaryDetailAccountItem
 * positions, inflates the account row into an AccountItemViewHolder, and binds it with the
 * ImageManager this delegate was built with.
 */
package app.confirmation.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailAccountItem
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.databinding.ViewConfirmationDetailAccountItemBinding
import com.calnono.one.presentation.manager.image.ImageManager

internal class ConfirmationAccountDelegateAdapter(
    private val imageManager: ImageManager
) : AdapterDelegate<List<SummaryDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AccountItemViewHolder(
            ViewConfirmationDetailAccountItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Only account items match, which keeps the casts in onBindViewHolder valid.
     */
    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean {
        return items[position] is SummaryDetailAccountItem
    }

    /**
     * The ImageManager goes to the holder on each bind rather than at creation, because
     * AccountItemViewHolder takes it as a bind argument.
     */
    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as AccountItemViewHolder).bind(
            items[position] as SummaryDetailAccountItem,
            imageManager
        )
    }
}
