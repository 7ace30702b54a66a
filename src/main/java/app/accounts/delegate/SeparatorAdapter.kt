/*
 * Inflates a plain separator row for positions holding an AccountTransactionSeparatorItem. The
 * holder stores nothing about the item, so every separator looks the same.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionSeparatorItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitems.ItemDelegateAdapterTwo
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsSeparatorBinding
import filteritems.ListItem

class SeparatorAdapter : ItemDelegateAdapterTwo<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SeparatorViewHolder(
            ViewAccountsHomeTransactionsSeparatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountTransactionSeparatorItem

    /**
     * binding is only a constructor parameter, not a property; only its root view is kept as the
     * ViewHolder's itemView.
     */
    inner class SeparatorViewHolder(
        binding: ViewAccountsHomeTransactionsSeparatorBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
