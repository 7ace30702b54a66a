/*
 * Holds view helpers for card screens: styling and masking the PAN text, and turning transaction
 * data into list header and row items. applyPanPrefixStyle waits for the TextView's first measured
 * layout before reading its text and applying spans. It then removes its own listener, so the
 * styling runs once per call.
 */
package cards.ui.mapping

import cardtransactions.CardTransactionHeaderItem
import cardtransactions.CardTransactionInfoItem
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.ViewTreeObserver
import android.widget.TextView
import app.cards.model.CardModel
import app.common.view.replaceRangeWithStars
import card.model2.CardTransactionModel
import java.util.Date

object CardViews {
    fun applyPanPrefixStyle(cardPanTextView: TextView) {
        cardPanTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes with zero width or height are skipped and the listener stays
                // registered, so styling waits until the view has a real size.
                if (cardPanTextView.measuredWidth <= 0 || cardPanTextView.measuredHeight <= 0) return
                cardPanTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val view = cardPanTextView as TextView
                val text = view.text
                // The scan finds the first digit; for example, "VISA 1234" gives 5, so both spans
                // cover "VISA ".
                var digitIndex = -1
                for (i in text.indices) {
                    if (text[i].isDigit()) {
                        digitIndex = i
                        break
                    }
                }

                // Enlarges and bolds the text before the first digit
                val spannable =
                    SpannableStringBuilder(view.text).apply {
                        setSpan(RelativeSizeSpan(1.25f), 0, digitIndex, 0)
                        setSpan(StyleSpan(Typeface.BOLD), 0, digitIndex, 0)
                    }
                view.text = spannable
            }
        })
    }

    /**
     * split("") yields empty strings at both ends, so the join adds outer spaces that trim then
     * removes; for example, text ending "5678" becomes "5 6 7 8".
     */
    fun formatPanGroups(text: CharSequence): CharSequence = text.takeLast(4).split("").joinToString(" ").trim()

    /**
     * Works on the last five PAN chars: the first one is passed to replaceRangeWithStars, and any
     * "***" run collapses into one asterisk. A null card or PAN yields an empty string.
     */
    fun maskPan(cardModel: CardModel?): String =
        cardModel
            ?.pan
            ?.takeLast(5)
            ?.replaceRangeWithStars(0, 1)
            ?.replace("***", "*")
            .orEmpty()

    /**
     * A null date gives no header item instead of a header with an empty date.
     */
    fun toDateItem(
        date: Date?,
        id: String,
        isPending: Boolean,
        isFilterOn: Boolean,
    ): CardTransactionHeaderItem? = date?.let { CardTransactionHeaderItem(id, it, isPending, isFilterOn) }

    fun toTransactionItem(transaction: CardTransactionModel): CardTransactionInfoItem =
        CardTransactionInfoItem(
            id = transaction.id,
            amount = transaction.amount,
            concept = transaction.description,
            isPendingTransaction = transaction.isPendingTransaction,
            cardAlias = transaction.cardModel.alias,
            bridaNixInfoModel = transaction.bridaNixInfoModel,
            isFundable = transaction.isFundable,
            name = transaction.name,
        )
}
