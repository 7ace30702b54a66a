/*
 * Shows one header of the transactions list in one of two modes chosen by isPending. A pending
 * header shows a title and a tappable info icon. A date header is drawn through listHeader. The
 * last and yearPosition fields are set by the delegate before bind and decide where the year
 * appears.
 */
package app.cards.transactions

import cardtransactions.CardTransactionHeaderItem
import android.view.View
import androidx.core.view.isVisible
import com.calnono.one.cards.ui.databinding.ItemCardTransactionHeaderBinding
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import listitems.ItemViewHolderOne

class TransactionHeaderViewHolder(
    private val binding: ItemCardTransactionHeaderBinding,
    private val onPendingInfoAction: () -> Unit
) : ItemViewHolderOne<CardTransactionHeaderItem>(binding) {

    private var last = false
    /**
     * Starts as NONE and changes only through setYearPosition; nothing in this class resets it.
     */
    private var yearPosition: YearPositionType = YearPositionType.NONE

    override fun bind(item: CardTransactionHeaderItem) {
        binding.listHeader.apply {
            isVisible = !item.isPending
            if (!item.isPending)
                item.date?.let { date ->
                    bindData(
                        DateFormatType.ShortenedMonthType(
                            date,
                            if (last) {
                                YearPositionType.RIGHT
                            } else {
                                yearPosition
                            },
                            true
                        )
                    )
                } ?: hideBadge(binding)
        }
        binding.title.apply {
            isVisible = item.isPending
            setAccessibilityInfo(isHeader = true)
        }
        binding.icon.isVisible = item.isPending
        // The listener is attached even for date headers, where the icon is hidden.
        binding.icon.setDefaultThrottledClickListener {
            onPendingInfoAction()
        }
    }

    fun setLast(isLast: Boolean) {
        last = isLast
    }

    fun setYearPosition(position: YearPositionType) {
        yearPosition = position
    }

    companion object {
        private fun hideBadge(binding: ItemCardTransactionHeaderBinding) {
            binding.listHeader.visibility = View.GONE
        }
    }

}
