/*
 * RecyclerView adapter that diffs BasketTransactionContentItem lists through an AsyncListDiffer
 * and hands view creation and binding to one delegate. The delegate's class shares this adapter's
 * name, so it is imported under an alias.
 */
package pl.dorlevex.adapter

import androidx.recyclerview.widget.DiffUtil
import app.basket.BasketTransactionContentItem
import basket.ui.BasketTransactionAdapter as BasketTransactionItemDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter

internal class BasketTransactionAdapter(private val basketTransactionItemDelegate: BasketTransactionItemDelegate) :
    BaseListAdapter<BasketTransactionContentItem>(BasketTransactionAdapter.BasketTransactionDiffCallback()) {
    init {
        // The generic type is erased, so this cast is unchecked at runtime. The delegate must
        // accept lists of BasketTransactionContentItem.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(
            basketTransactionItemDelegate as AdapterDelegate<List<BasketTransactionContentItem>>
        )
    }

    class BasketTransactionDiffCallback :
        DiffUtil.ItemCallback<BasketTransactionContentItem>() {
        /**
         * Compared with equals. Items judged the same but not equal in content are rebound as
         * changes.
         */
        override fun areContentsTheSame(
            oldItem: BasketTransactionContentItem,
            newItem: BasketTransactionContentItem,
        ): Boolean =
            oldItem == newItem

        /**
         * Identity is the id alone. An item keeping its id but changing other fields counts as
         * changed rather than removed and reinserted, and only then is areContentsTheSame
         * consulted.
         */
        override fun areItemsTheSame(
            oldItem: BasketTransactionContentItem,
            newItem: BasketTransactionContentItem,
        ): Boolean =
            if (oldItem.id == newItem.id) true else false
    }
}
