/*
 * Delegate for year header rows, built on the untyped AdapterDelegate. Because of that, it checks
 * the type by indexing the list and casts both the item and the holder itself. Each header shows
 * only the calendar year of its item's date as plain decimal text.
 */
package ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.view.getYear as calendarYear
import app.items2.ListItem
import com.calnono.one.funds.ui.databinding.ViewFundsTransactionsYearBinding

class FundsTransactionsYearAdapter : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewFundsTransactionsYearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YearViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is ListItem.FundTransactionYearItem
    }

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Both casts rely on isForViewType having routed this position here and on
        // onCreateViewHolder producing a YearViewHolder.
        val item = items[position] as ListItem.FundTransactionYearItem
        (holder as YearViewHolder).bindYear(item)
    }

    inner class YearViewHolder(private val binding: ViewFundsTransactionsYearBinding):
        RecyclerView.ViewHolder(binding.root) {
            fun bindYear(item: ListItem.FundTransactionYearItem){
                binding.yearText.text = item.formatYear()
            }
        }

    private fun ListItem.FundTransactionYearItem.formatYear(): String = date.calendarYear().toString()
}
