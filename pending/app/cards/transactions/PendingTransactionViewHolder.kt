/*
 * Draws one pending card transaction as a transaction list item and optionally wires a row click.
 * bind builds three descriptors for the item view (accessibility, display data and decoration),
 * then sets a tag and click listener on the content layout. The background depends on the last
 * flag, which PendingTransactionDelegate sets before each bind. The divider depends on the isFirst
 * argument.
 */
package app.cards.transactions

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.ui.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.common.view.formatAmountWithSign
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.datetime.formatDateText
import app.datetime.shortMonthName
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.transactionlist.TransactionListItemAccessibilityBuilder
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecorationBuilder
import theme.ButtonColorScheme
import cardsettings.CardFilterSettings
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.one.cards.ui.databinding.ItemPendingCardTransactionsBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.strings.StringReplacement
import ui.resources2.DrawableIds
import cardtransactions.CardPendingTransactionItem
import java.util.Date

class PendingTransactionViewHolder(
    private val binding: ItemPendingCardTransactionsBinding,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val cardDecorator: CardDetailMapper,
    private val cardsConfig: CardFilterSettings,
    private val onClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last-row flag read through backgroundRes during bind; it survives recycling until setLast
     * overwrites it.
     */
    private var last = false

    fun bind(item: CardPendingTransactionItem, isFirst: Boolean) {
        binding.transactionItem.apply {
            background = getDrawableCompat(context, backgroundRes)
            setAccessibility(TransactionListItemAccessibilityBuilder().apply {
                setImportantForAccessibility(true)
                setFontScaling(true)
                // The spoken description joins the concept, the formatted amount and the formatted
                // pending date, with a null date passed on as null.
                setContentDescription(
                    AccessibilityUtils.joinAllSentences(
                        item.concept,
                        AmountFormatter.formatAmount(item.amount),
                        item.pendingDate?.let { formatDate(it) }
                    )
                )
            }.build())
            setData(TransactionListItemDataBuilder().apply {
                // The title is the concept run through the card mapper's alias formatting; the
                // subtitle stays null when the item has no name.
                setTitle(cardDecorator.formatAlias(item.concept).plainToAnnotatedString())
                setSubtitle(item.name?.plainToAnnotatedString())
                setAmount(
                    item.amount.formatAmountWithSign(isNegative = if (cardsConfig.isCacheEnabled) {
                        item.amount.isNegative
                    } else {
                        item.amount.isPositive
                    })
                )
                setAdditionalText(item.pendingDate?.let { formatDate(it) }?.toAnnotatedString())
            }.build())
            setDecoration(TransactionListItemDecorationBuilder().apply {
                setDividerMode(
                    if (isFirst) {
                        FlameTransactionDividerMode.HIDDEN
                    } else {
                        FlameTransactionDividerMode.BOTTOM
                    }
                )
                setAmountColor(PendingColorMapper)
            }.build())
        }
        binding.contentLayout.tag = item.tag
        // A listener is attached only when the item is clickable, a callback exists and the holder
        // has an adapter position; in the other cases no listener is set or removed here.
        if (item.isClickable) {
            onClick?.let { listener ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    with(binding.contentLayout) {
                        contentDescription = "${item.concept}, ${AmountFormatter.formatAmount(item.amount)}"
                        setDefaultThrottledClickListener {
                            // The position is read when the click happens, not captured at bind,
                            // so the callback gets the holder's current adapter position.
                            listener(bindingAdapterPosition)
                        }
                    }
                }
            }
        }
    }

    fun setLast(isLast: Boolean) {
        last = isLast
    }

    private val backgroundRes: Int
        get() =
            if (last) DrawableIds.transactionItemLastBackground
            else DrawableIds.transactionItemBackground

    /**
     * Builds the date as day number, short month name and four-digit year joined by spaces. It
     * then inserts that text into the pendingTransactionDate string as a date replacement.
     */
    private fun formatDate(date: Date): CharSequence =
        stringLoader.formatString(
            ResourceIds2.pendingTransactionDate,
            StringReplacement
                .forDate()
                .withText(
                    "${formatDateText(timeManager, date, TimeManager.TimeFormat.D, stringLoader)} ${
                        shortMonthName(
                            timeManager, date, stringLoader
                        )
                    } ${formatDateText(timeManager, date, TimeManager.TimeFormat.YYYY, stringLoader)}"
                )
        )

    /**
     * Function object given to setAmountColor; it maps a ButtonColorScheme to that scheme's
     * background color.
     */
    private object PendingColorMapper : (ButtonColorScheme) -> Color {
        override fun invoke(buttonColorScheme: ButtonColorScheme): Color =
            buttonColorScheme.backgroundColor()
    }

}
