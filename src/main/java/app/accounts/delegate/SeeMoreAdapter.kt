/*
 * Renders a see-more row for positions holding an AccountTransactionSeeMoreLoadingItem. Pressing
 * its button calls the callback given to the adapter, so the owner decides what happens next. Each
 * holder gets the same callback.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionSeeMoreLoadingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitems.ItemDelegateAdapterSix
import listitems.ItemViewHolderSix
import app.common.view.setGone
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsSeeMoreBinding
import filteritems.ListItem

class SeeMoreAdapter(
    private val onSeeMoreAction:()-> Unit
) : ItemDelegateAdapterSix<ListItem>() {

    private var parentHeight:Int? = null
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Records the parent's current height when each holder is created; it is 0 if the parent
        // has not been laid out yet.
        parentHeight = parent.height
        return SeeMoreViewHolder(
            ViewAccountsHomeTransactionsSeeMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onSeeMoreAction
        )
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountTransactionSeeMoreLoadingItem

    inner class SeeMoreViewHolder(
        private val binding: ViewAccountsHomeTransactionsSeeMoreBinding,
        private val onSeeMoreAction:()-> Unit
    ) : ItemViewHolderSix<AccountTransactionSeeMoreLoadingItem> (binding) {

        override fun bind(item: AccountTransactionSeeMoreLoadingItem) = with(binding) {
            // The divider is hidden on every bind. Setting the listener again replaces the one on
            // the recycled button, so one press triggers the callback once.
            divider.setGone()
            seeMoreButton.setOnClickListener {
                onSeeMoreAction()
            }
        }
    }

}
