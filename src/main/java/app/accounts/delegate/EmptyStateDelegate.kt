/*
 * Renders the empty-state row for an AccountTransactionEmptyItem. The divider is hidden, the title
 * is taken from bodyResource, and an optional subtitle comes from titleResource.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionEmptyItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setGone
import app.common.view.setVisible
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeEmptyBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterTwo
import listitems.ItemViewHolderTwo

class EmptyStateDelegate(private val stringLoader: LocalizedStrings) :
    ItemDelegateAdapterTwo<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(
            ViewAccountsHomeEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader
        )
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountTransactionEmptyItem

    inner class EmptyViewHolder(
        private val binding: ViewAccountsHomeEmptyBinding,
        private val stringLoader: LocalizedStrings
    ) : ItemViewHolderTwo<AccountTransactionEmptyItem>(binding) {
        override fun bind(item: AccountTransactionEmptyItem) {
            binding.apply {
                divider.setGone()
                title.text = stringLoader.getString(item.bodyResource)
                // Both branches set the subtitle's visibility, so a recycled holder never keeps a
                // subtitle from an earlier item. A null titleResource hides it.
                item.titleResource?.let {
                    subtitle.apply {
                        setVisible()
                        text = stringLoader.getString(it)
                    }
                } ?: run {
                    subtitle.setGone()
                }
            }
        }

    }

}
