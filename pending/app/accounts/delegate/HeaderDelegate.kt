/*
 * Binds the date section headers of the transaction list. Pending headers show a title text, and
 * completed headers show a date view. bindViewHolder finds the first completed header so that it
 * always shows its year on the right. A non-empty payload also switches the holder's stored year
 * position to RIGHT before bindHeader runs.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionHeaderItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsHeaderBinding
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import filteritems.ListItem
import listitems.ItemDelegateAdapterOne

class HeaderDelegate : ItemDelegateAdapterOne<ListItem>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(
            ViewAccountsHomeTransactionsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (items[position] as AccountTransactionHeaderItem).also { headerItem ->
            // The first non-pending header always shows its year on the right
            val firstCompletedHeaderPosition = items.indexOfFirst { item ->
                item is AccountTransactionHeaderItem && !item.isPending
            }
            // indexOfFirst returns -1 when there is no completed header, so then no position
            // matches. For example, in [pending header, pending item, header] only position 2 is
            // first.
            val isHeaderFirstCompletedHeaderPosition = position == firstCompletedHeaderPosition
            with(holder as HeaderViewHolder) {
                // Any payload counts here. The stored value stays on the holder for later binds as
                // well.
                if (payloads.isNotEmpty()) {
                    setYearPositionType(YearPositionType.RIGHT)
                }
                bindHeader(headerItem, isHeaderFirstCompletedHeaderPosition)
            }
        }
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountTransactionHeaderItem

    inner class HeaderViewHolder(
        private val binding: ViewAccountsHomeTransactionsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * NONE is the year position used by headers that are not first, until a payload changes
         * it.
         */
        private var yearPositionType = YearPositionType.NONE

        fun setYearPositionType(yearPositionType: YearPositionType) {
            this.yearPositionType = yearPositionType
        }

        fun bindHeader(item: AccountTransactionHeaderItem, isFirst: Boolean) {
            binding.headerView.apply {
                // Exactly one of headerView and titleText is visible: the date view for completed
                // headers, the title for pending ones.
                isVisible = item.isPending.not()
                if (item.isPending.not()) {
                    bindData(
                        DateFormatType.ShortenedMonthType(
                            dateFormatted = item.date,
                            yearPositionType = if (isFirst) {
                                YearPositionType.RIGHT
                            } else {
                                yearPositionType
                            },
                            true
                        )
                    )
                }
            }
            binding.titleText.isVisible = item.isPending
        }
    }
}
