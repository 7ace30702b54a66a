/*
 * Adapter delegate that renders LoanTransactionDateItem headers. Each bind scans the whole list
 * for the first header that is not pending and forces that position to show its year on the right.
 * Every other header uses the holder's own yearPosition. That value starts at NONE and becomes
 * RIGHT once a bind arrives with payloads.
 */
package loan.transactions.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.transactions.LoanTransactionDateItem
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionDateBinding
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import filteritems.ListItem

internal class TransactionDateAdapter :
    c_2<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        DateViewHolder(
            ItemLoanTransactionDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean = items[position] is LoanTransactionDateItem

    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as LoanTransactionDateItem
        // The first non-pending date header always shows its year
        val latestPosition =
            items.indexOfFirst { item -> item is LoanTransactionDateItem && !item.isPending }

        (holder as DateViewHolder).apply {
            if (payloads.isNotEmpty()) {
                // The value is stored on the holder. Since holders are recycled, RIGHT persists
                // for every later bind of this holder, even binds without payloads.
                holder.setYearPosition(YearPositionType.RIGHT)
            }
            bindItem(item, position == latestPosition)
        }
    }

    inner class DateViewHolder(
        private val binding: ItemLoanTransactionDateBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var yearPosition: YearPositionType = YearPositionType.NONE

        fun bindItem(item: LoanTransactionDateItem, isFirst: Boolean) {
            // A null tag becomes an empty string, so the tag set by a previous bind is always
            // replaced.
            binding.root.tag = item.tag.orEmpty()
            // When the date is null, the date view keeps whatever the recycled holder last showed.
            item.date?.let {
                binding.tlvLoanTransactionDate.bindData(
                    DateFormatType.ShortenedMonthVerticalBarType(
                        date = it,
                        yearPosition = if (isFirst) YearPositionType.RIGHT else yearPosition,
                        showDayText = true
                    )
                )
            }
        }

        fun setYearPosition(yearPositionType: YearPositionType) {
            yearPosition = yearPositionType
        }
    }
}
