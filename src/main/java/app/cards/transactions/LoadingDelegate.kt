/*
 * Registers the full-list loading row with the delegate adapter. Positions holding a
 * CardTransactionsLoadingItem get a LoadingViewHolder over a newly inflated loading layout,
 * inflated unattached so RecyclerView can add it itself.
 */
package app.cards.transactions

import cardtransactions.CardTransactionsLoadingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ItemCardTransactionLoadingBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterFive

class LoadingDelegate : ItemDelegateAdapterFive<ListItem>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LoadingViewHolder(
            ItemCardTransactionLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is CardTransactionsLoadingItem

}
