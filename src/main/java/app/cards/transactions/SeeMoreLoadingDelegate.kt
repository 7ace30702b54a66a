/*
 * Registers the see-more loading row with the delegate adapter. Positions holding a
 * CardTransactionsSeeMoreLoadingItem get a SeeMoreLoadingViewHolder over its own inflated layout.
 * The layout is inflated with attachToRoot false because RecyclerView attaches item views itself.
 */
package app.cards.transactions

import cardtransactions.CardTransactionsSeeMoreLoadingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ItemCardTransactionSeeMoreLoadingBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterFive

class SeeMoreLoadingDelegate : ItemDelegateAdapterFive<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SeeMoreLoadingViewHolder(
            ItemCardTransactionSeeMoreLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is CardTransactionsSeeMoreLoadingItem

}
