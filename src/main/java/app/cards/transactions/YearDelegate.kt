/*
 * Shows a year-only header for CardTransactionYearItem rows. The delegate inflates the year layout
 * and creates the nested YearViewHolder. That holder formats the item's date as a year and places
 * it on the right.
 */
package app.cards.transactions

import cardtransactions.CardTransactionYearItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ViewCardHomeTransactionsYearBinding
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import filteritems.ListItem
import listitems.ItemDelegateAdapterOne
import listitems.ItemViewHolderOne

class YearDelegate : ItemDelegateAdapterOne<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        YearViewHolder(
            ViewCardHomeTransactionsYearBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is CardTransactionYearItem

    /**
     * As an inner class, each holder keeps a reference to its YearDelegate, although it uses
     * nothing from it.
     */
    internal inner class YearViewHolder(
        private val binding: ViewCardHomeTransactionsYearBinding
    ) : ItemViewHolderOne<CardTransactionYearItem>(binding) {

        override fun bind(item: CardTransactionYearItem) {
            // The year position is fixed at RIGHT here, unlike the date headers, where flags set
            // by the delegate decide it.
            binding.yearHeader.bindData(
                DateFormatType.OnlyYearType(
                    item.date,
                    YearPositionType.RIGHT
                )
            )
        }
    }

}
