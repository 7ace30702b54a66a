/*
 * Binds one card transaction row by setting three things on the same item view. Accessibility text
 * comes from the concept and the formatted amount. The decoration sets the divider mode and Alert
 * tag styling. The display data holds the title, an optional subtitle, the amount and a tag text
 * that only rejected transactions get. Finally it stores the item's tag on the root view and
 * attaches a throttled click listener that reports the row's position.
 */
package cards.transactions.ui

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.common.view.amountDisplayModel
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.transactionlist.TransactionListItemAccessibilityBuilder
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecorationBuilder
import cards.transactions.PolandCardTransactionInfoItem
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.pl.cards.ui.databinding.PolandItemCardTransactionBinding
import com.calnono.one.pl.domain.cards.PolandCardTransactionStatus
import tag.TagDecorationBuilder

internal class CardTransactionViewHolder(
    private val binding: PolandItemCardTransactionBinding,
    private val stringLoader: LocalizedStrings,
    private val onClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(transaction: PolandCardTransactionInfoItem, position: Int, isDividerHidden: Boolean) {
        // Screen readers get the concept and the amount joined into sentences, not the separate
        // visual fields.
        binding.transactionItemView.setAccessibility(
            TransactionListItemAccessibilityBuilder().apply {
                setContentDescription(
                    AccessibilityUtils.joinAllSentences(
                        transaction.concept,
                        AmountFormatter.formatAmount(transaction.amount),
                    ),
                )
            }.build(),
        )
        binding.transactionItemView.setDecoration(
            TransactionListItemDecorationBuilder().apply {
                setDividerMode(
                    if (isDividerHidden) {
                        FlameTransactionDividerMode.HIDDEN
                    } else {
                        FlameTransactionDividerMode.BOTTOM
                    },
                )
                // Every row gets Alert tag styling. Only REJECTED rows pass tag text in setData;
                // all other rows pass null.
                setTagDecoration(
                    TagDecorationBuilder().apply {
                        setType(TagType.Alert)
                    }.build(),
                )
            }.build(),
        )

        binding.transactionItemView.setData(
            TransactionListItemDataBuilder().apply {
                setTitle(transaction.concept.plainToAnnotatedString())
                // If the transaction has no name, the subtitle is null.
                setSubtitle(transaction.name?.plainToAnnotatedString())
                setAmount(transaction.amount.amountDisplayModel())
                setTag(
                    when (transaction.status) {
                        PolandCardTransactionStatus.REJECTED -> stringLoader
                            .getString(ResourceIds2.cardTransactionRejected)
                            .toAnnotatedString()
                        else -> null
                    },
                )
            }.build(),
        )

        with(binding.root) {
            this.tag = transaction.tag
            // No listener is set when onClick is null or the bound position is NO_POSITION. The
            // handler reads bindingAdapterPosition at click time, so a row that has moved since
            // binding reports its current position.
            onClick?.let { itemClick ->
                if (position != RecyclerView.NO_POSITION) {
                    setDefaultThrottledClickListener {
                        itemClick(bindingAdapterPosition)
                    }
                }
            }
        }
    }
}
