/*
 * Delegate adapter for year header rows in the transaction list. It claims positions holding a
 * LoanTransactionYearItem and inflates the year header layout. Its holder passes the item's date
 * to the header view as a year-only format. The header's bindData handles the formatting and
 * placement.
 */
package loan.transactions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.transactions.LoanTransactionYearItem
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionYearBinding
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import filteritems.ListItem
import listitems.ItemDelegateAdapterOne
import listitems.ItemViewHolderOne

class YearAdapter : ItemDelegateAdapterOne<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemLoanTransactionYearBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return YearViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        // Only year items match, so other header or row types fall through to the other delegates.
        return items[position] is LoanTransactionYearItem
    }

    /**
     * The inner holder keeps its binding so that bind can reach the header view each time the
     * holder is reused.
     */
    inner class YearViewHolder(private val binding: ItemLoanTransactionYearBinding) :
        ItemViewHolderOne<LoanTransactionYearItem>(binding) {
        /**
         * Shows only the year of item.date, placed on the right of the header.
         */
        override fun bind(item: LoanTransactionYearItem) {
            binding.header.bindData(
                DateFormatType.
                    OnlyYearType(
                        date = item.date,
                        yearPosition = YearPositionType.RIGHT
                    ))
        }
    }
}
