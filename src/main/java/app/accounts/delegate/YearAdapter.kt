/*
 * Shows a year header row for positions holding an AccountTransactionYearItem. On each bind the
 * holder wraps the item's date in DateFormatType.OnlyYearType with YearPositionType.RIGHT and
 * passes it to yearHeader.bindData, which renders the header.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionYearItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitems.ItemDelegateAdapterOne
import listitems.ItemViewHolderOne
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsYearBinding
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import filteritems.ListItem

class YearAdapter : ItemDelegateAdapterOne<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        YearViewHolder(
            ViewAccountsHomeTransactionsYearBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountTransactionYearItem


    inner class YearViewHolder(
        private val binding: ViewAccountsHomeTransactionsYearBinding
    ) : ItemViewHolderOne<AccountTransactionYearItem>(binding) {

        /**
         * A new OnlyYearType is built on each bind, so a recycled header always reflects the date
         * of the item it is currently bound to.
         */
        override fun bind(item: AccountTransactionYearItem) = with(binding) {
            yearHeader.bindData(
                DateFormatType.OnlyYearType(
                    date = item.date,
                    YearPositionType.RIGHT
                )
            )
        }
    }
}
