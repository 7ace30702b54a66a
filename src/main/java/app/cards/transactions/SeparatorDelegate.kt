/*
 * Registers the separator row with the delegate adapter. Positions holding a
 * CardTransactionsSeparatorItem get a SeparatorViewHolder over an inflated separator layout. No
 * binding step is defined here, so the row shows its layout unchanged.
 */
package app.cards.transactions

import cardtransactions.CardTransactionsSeparatorItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ItemCardTransactionSeparatorBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterTwo

class SeparatorDelegate : ItemDelegateAdapterTwo<ListItem>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SeparatorViewHolder(
            ItemCardTransactionSeparatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is CardTransactionsSeparatorItem
}
