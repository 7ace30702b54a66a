/*
 * Adapter delegate for the placeholder row shown while the transaction list first loads. It
 * matches LoadingTransactionsItem positions, inflates the loading layout without attaching it, and
 * casts holder and item in onBindViewHolder before calling an empty bind.
 */
package torladex.movements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementLoadingBinding
import torladex.ui.TransactionsListItem

class MovementLoadingDelegate : AdapterDelegate<List<TransactionsListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TorlaDexCategoryDetailMovementLoadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MovementLoadingViewHolder(binding)
    }

    override fun isForViewType(items: List<TransactionsListItem>, position: Int): Boolean {
        return items[position] is TransactionsListItem.LoadingTransactionsItem
    }

    override fun onBindViewHolder(
        items: List<TransactionsListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as MovementLoadingViewHolder).bind(
            items[position] as TransactionsListItem.LoadingTransactionsItem,
        )
    }

    class MovementLoadingViewHolder(
        binding: TorlaDexCategoryDetailMovementLoadingBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * No data reaches the view; the inflated loading layout is shown as it is.
         */
        fun bind(item: TransactionsListItem.LoadingTransactionsItem) {
        }
    }
}
