/*
 * Adapter delegate for the empty-state row shown when there are no transactions. It claims
 * NoTransactionsItem positions, inflates the no-transactions layout without attaching it to the
 * parent, and casts holder and item on bind before calling a bind that sets nothing.
 */
package torladex.movements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailNoTransactionsBinding
import torladex.ui.TransactionsListItem

class NoTransactionsDelegate : AdapterDelegate<List<TransactionsListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TorlaDexCategoryDetailNoTransactionsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return NoTransactionsViewHolder(binding)
    }

    override fun isForViewType(items: List<TransactionsListItem>, position: Int): Boolean {
        return items[position] is TransactionsListItem.NoTransactionsItem
    }

    override fun onBindViewHolder(
        items: List<TransactionsListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as NoTransactionsViewHolder).bind(
            items[position] as TransactionsListItem.NoTransactionsItem,
        )
    }

    class NoTransactionsViewHolder(
        binding: TorlaDexCategoryDetailNoTransactionsBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The empty-state layout is static, so binding changes no view.
         */
        fun bind(item: TransactionsListItem.NoTransactionsItem) {
        }
    }
}
