/*
 * Binds both the date headers and the pending-transactions header to TransactionHeaderViewHolder,
 * forwarding the pending-info callback. Before each bind it sets two holder flags from the list
 * state: the year position and whether the header is the first date header.
 */
package app.cards.transactions

import cardtransactions.CardTransactionHeaderItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ItemCardTransactionHeaderBinding
import com.calnono.one.presentation.view.list.YearPositionType
import filteritems.ListItem
import listitems.ItemDelegateAdapterOne

class TransactionHeaderDelegate(
    private val onPendingInfoAction: () -> Unit
) : ItemDelegateAdapterOne<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TransactionHeaderViewHolder(
            binding = ItemCardTransactionHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onPendingInfoAction = onPendingInfoAction
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is CardTransactionHeaderItem

    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val currentItem = items[position] as CardTransactionHeaderItem
        // Index of the first header that is not the pending-transactions header
        val firstDateHeaderIndex = items.indexOfFirst { it is CardTransactionHeaderItem && !it.isPending }
        (holder as TransactionHeaderViewHolder).apply {
            // Any non-empty payload, whatever it contains, sets RIGHT; a bind without payloads
            // leaves the holder's earlier value, which persists across recycling.
            if (payloads.isNotEmpty()) setYearPosition(
                YearPositionType.RIGHT
            )
            // Only the first non-pending header is marked last. If no such header exists,
            // indexOfFirst returns -1 and no position matches.
            setLast(position == firstDateHeaderIndex)
            bind(currentItem)
        }
    }

}
