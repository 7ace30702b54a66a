/*
 * Fills a two-part transaction detail row: first the operation date label with a combined
 * date-and-time text, then the liquidation label and its date. The combined text is built from two
 * separately sized spans joined into one CharSequence.
 */
package easypay.detail

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.RecyclerView
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import com.calnono.one.cards.ui.databinding.ViewEasyPayInputTransactionDetailDoubleItemNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import java.util.Date

class DoubleItemViewHolder(
    private val binding: ViewEasyPayInputTransactionDetailDoubleItemNewBinding,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    companion object

    /**
     * Start is formatted as day, month and year at 14dp, and end as hours and minutes at 11dp
     * after a dot separator. Each span covers its whole piece, so the concatenated text keeps both
     * sizes.
     */
    private fun formatDateRange(start: Date?, end: Date?): CharSequence {
        val startText = timeManager.formatDateText(start, TimeManager.TimeFormat.DD_MMM_YYYY, stringLoader)
        val spannableStart = SpannableString(startText).also {
            it.setSpan(AbsoluteSizeSpan(14, true), 0, startText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val endText = " · ${timeManager.formatDateText(end, TimeManager.TimeFormat.HHMM, stringLoader)}"
        val spannableEnd = SpannableString(endText).also {
            it.setSpan(AbsoluteSizeSpan(11, true), 0, endText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return TextUtils.concat(spannableStart, spannableEnd)
    }

    fun bind(item: EasyPayInputItem.TransactionDetailDoubleItem) {
        binding.firstValue.text = stringLoader.getString(item.labelOperationDate)

        binding.firstLabel.text = formatDateRange(item.operationDate, item.operationTime)

        // A null liquidation label clears the text rather than keeping a recycled row's old value.
        binding.secondValue.text = item.labelIsLiquidated?.let { stringLoader.getString(it) }

        binding.secondLabel.text =
            timeManager.formatDateText(item.liquidatedDate, TimeManager.TimeFormat.DD_MMM_YYYY, stringLoader)
    }
}
