/*
 * Inflates a fixed layout for positions holding an AccountTransactionScrollLoadingItem. The row
 * shows no item data, so binding does nothing and the holder keeps no view references.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionScrollLoadingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsScrollLoadingBinding
import filteritems.ListItem

class ScrollLoadingAdapter : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ScrollLoadingViewHolder(
            ViewAccountsHomeTransactionsScrollLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Despite its name, item is the whole list, and position indexes into it.
     */
    override fun isForViewType(item: List<ListItem>, position: Int): Boolean =
        item[position] is AccountTransactionScrollLoadingItem

    /**
     * Left empty because the layout content never depends on the item, so a recycled holder needs
     * no update.
     */
    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

    }

    inner class ScrollLoadingViewHolder(
        binding: ViewAccountsHomeTransactionsScrollLoadingBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
