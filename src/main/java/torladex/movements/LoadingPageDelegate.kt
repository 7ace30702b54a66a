/*
 * Adapter delegate for the list entry shown while the next page of transactions loads.
 * isForViewType claims positions holding LoadingNextTransactionPageItem, and onCreateViewHolder
 * inflates the loading-page layout without attaching it. onBindViewHolder casts both holder and
 * item before calling a bind that does nothing.
 */
package torladex.movements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementLoadingPageBinding
import torladex.ui.TransactionsListItem

class LoadingPageDelegate : AdapterDelegate<List<TransactionsListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TorlaDexCategoryDetailMovementLoadingPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return LoadingPageViewHolder(binding)
    }

    override fun isForViewType(items: List<TransactionsListItem>, position: Int): Boolean {
        return items[position] is TransactionsListItem.LoadingNextTransactionPageItem
    }

    override fun onBindViewHolder(
        items: List<TransactionsListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as LoadingPageViewHolder).bind(
            items[position] as TransactionsListItem.LoadingNextTransactionPageItem,
        )
    }

    class LoadingPageViewHolder(
        binding: TorlaDexCategoryDetailMovementLoadingPageBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing is bound, because the inflated layout shows the same content for every
         * loading-page entry.
         */
        fun bind(item: TransactionsListItem.LoadingNextTransactionPageItem) {
        }
    }
}
