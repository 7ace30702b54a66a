/*
 * Routes pending card transactions to PendingTransactionViewHolder inside an AdapterDelegate-based
 * list. It passes its collaborators and the optional click callback straight to each new holder.
 * On every bind it works out two layout facts from the surrounding list: whether the row gets the
 * last-row background, and whether it sits directly below a HeaderItem (position 0 never does).
 */
package app.cards.transactions

import cardtransactions.CardPendingTransactionItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import cardsettings.CardFilterSettings
import com.calnono.one.cards.ui.databinding.ItemPendingCardTransactionsBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import filteritems.HeaderItem
import filteritems.ListItem

class PendingTransactionDelegate(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val cardDecorator: CardDetailMapper,
    private val cardsConfig: CardFilterSettings,
    private val onClick: ((Int) -> Unit)?
) : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PendingTransactionViewHolder(
            ItemPendingCardTransactionsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            timeManager,
            stringLoader,
            cardDecorator,
            cardsConfig,
            onClick
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is CardPendingTransactionItem

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PendingTransactionViewHolder).apply {
            val currentItem = items[position] as CardPendingTransactionItem
            // setLast must run before bind, because bind picks the background from that flag. The
            // count of pending items is compared with the position: with a header at 0 and pending
            // rows at 1 to 3, the count is 3, so only position 3 is marked last.
            setLast(items.filterIsInstance<CardPendingTransactionItem>().size == position)
            bind(
                currentItem,
                position > 0 && items[position - 1] is HeaderItem
            )
        }
    }

}
