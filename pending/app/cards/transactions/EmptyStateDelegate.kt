/*
 * Plugs the empty-list row into a delegate-based RecyclerView adapter. isForViewType claims
 * positions holding a CardTransactionsEmptyItem, and onCreateViewHolder inflates the row layout
 * unattached to the parent. It hands the localized-string source to EmptyStateViewHolder, which
 * does the binding.
 */
package app.cards.transactions

import cardtransactions.CardTransactionsEmptyItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.cards.ui.databinding.ItemCardTransactionEmptyBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterTwo

class EmptyStateDelegate(
    private val stringLoader: LocalizedStrings
) : ItemDelegateAdapterTwo<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EmptyStateViewHolder(
            ItemCardTransactionEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is CardTransactionsEmptyItem

}
