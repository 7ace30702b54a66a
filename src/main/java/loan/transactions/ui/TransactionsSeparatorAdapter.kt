/*
 * Delegate adapter for separator rows between transactions. It claims positions holding a
 * LoanTransactionSeparatorItem and inflates the separator layout. The holder has no bind step,
 * since the separator shows no item data.
 */
package loan.transactions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.transactions.LoanTransactionSeparatorItem
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionsSeparatorBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterTwo

class TransactionsSeparatorAdapter : ItemDelegateAdapterTwo<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemLoanTransactionsSeparatorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SeparatorViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is LoanTransactionSeparatorItem
    }

    /**
     * As an inner class, the holder keeps a reference to the enclosing adapter. It keeps only the
     * root view and never binds data.
     */
    inner class SeparatorViewHolder(binding: ItemLoanTransactionsSeparatorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
