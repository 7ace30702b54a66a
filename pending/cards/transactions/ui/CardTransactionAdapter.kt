/*
 * Adapter delegate that takes the PolandCardTransactionInfoItem rows of a mixed ListItem list. It
 * inflates their layout into a CardTransactionViewHolder and binds each row, hiding the divider
 * when the row directly follows a HeaderItem.
 */
package cards.transactions.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.resources5.LocalizedStrings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cards.transactions.PolandCardTransactionInfoItem
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.pl.cards.ui.databinding.PolandItemCardTransactionBinding
import filteritems.HeaderItem
import filteritems.ListItem

internal class CardTransactionAdapter(
    private val stringLoader: LocalizedStrings,
    private val cardDecorator: CardDetailMapper,
    private val onClick: ((Int) -> Unit)?,
    private val onOfferClick: ((PolandCardTransactionInfoItem) -> Unit)?
) : AdapterDelegate<List<ListItem>>() {

    /**
     * attachToParent is false because RecyclerView attaches the holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PolandItemCardTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).let { binding ->
            CardTransactionViewHolder(
                binding = binding,
                stringLoader = stringLoader,
                onClick = onClick
            )
        }
    }

    override fun isTransactionItem(items: List<ListItem>, position: Int): Boolean {
        return items[position] is PolandCardTransactionInfoItem
    }

    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isTransactionItem having claimed this position.
        val cardTransactionInfo = items[position] as PolandCardTransactionInfoItem
        // Example: with a header at position 2 and transactions at 3 and 4, row 3 gets a hidden
        // divider and row 4 a bottom divider. Position 0 has no previous row, so it keeps its
        // divider.
        val isDividerHidden = (position > 0) && (items[position - 1] is HeaderItem)

        (holder as CardTransactionViewHolder).bind(
            transaction = cardTransactionInfo,
            position = position,
            isDividerHidden = isDividerHidden,
        )
    }
}
