/*
 * Adapter delegate for FooterItem positions that shows a single title chosen by the footer's
 * subtype. An empty-list footer shows messageProvider.title, an error footer shows
 * messageProvider.subtitle, and any other FooterItem clears the text.
 */
package loan.transactions.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.transactions.LoanTransactionEmptyItem
import app.loan.transactions.LoanTransactionErrorItem
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionErrorBinding
import filteritems.FooterItem
import filteritems.ListItem

internal class TransactionErrorAdapter(
    private val messageProvider: LoanTransactionLabels
) : c_2<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        ErrorViewHolder(
            ItemLoanTransactionErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean = items[position] is FooterItem

    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // Holders of any other type are left untouched.
        when (holder) {
            is ErrorViewHolder -> {
                // The safe cast returns without binding instead of throwing if the item is not a
                // FooterItem.
                val item = items[position] as? FooterItem ?: return
                holder.bindError(item)
            }
        }
    }

    inner class ErrorViewHolder(private val binding: ItemLoanTransactionErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindError(item: FooterItem) {
            binding.lblLoanTransactionErrorTitle.text = when (item) {
                is LoanTransactionEmptyItem -> messageProvider.title
                is LoanTransactionErrorItem -> messageProvider.subtitle
                else -> ""
            }
        }
    }
}
