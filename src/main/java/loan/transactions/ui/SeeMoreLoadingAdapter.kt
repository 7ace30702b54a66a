/*
 * Delegate adapter for the "see more" loading row. It claims positions holding a
 * LoanTransactionSeeMoreLoadingItem and inflates a fixed layout for them, with no extra
 * dependencies.
 */
package loan.transactions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.transactions.LoanTransactionSeeMoreLoadingItem
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionSeeMoreLoadingBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterFive

class SeeMoreLoadingAdapter(): ItemDelegateAdapterFive<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLoanTransactionSeeMoreLoadingBinding.inflate(inflater, parent, false)
        // The holder needs only the binding, because the row shows no item-specific data.
        return SeeMoreLoadingViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is LoanTransactionSeeMoreLoadingItem
    }
}
