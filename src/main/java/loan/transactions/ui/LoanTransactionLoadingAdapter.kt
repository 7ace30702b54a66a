/*
 * Delegate adapter that handles list positions holding a LoanTransactionLoadingItem and creates
 * their view holders. The string loader given to this adapter is passed to each holder, which
 * resolves the item's text resources when it binds.
 */
package loan.transactions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.transactions.LoanTransactionLoadingItem
import app.resources5.LocalizedStrings
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionLoadingBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterFive

class LoanTransactionLoadingAdapter(
    private val stringLoader: LocalizedStrings
) : ItemDelegateAdapterFive<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is not attached to the parent here, because RecyclerView adds it itself.
        val binding = ItemLoanTransactionLoadingBinding.inflate(inflater, parent, false)
        return LoanTransactionLoadingViewHolder(binding, stringLoader)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        // This type check alone decides whether this delegate owns the position.
        return items[position] is LoanTransactionLoadingItem
    }
}
