/*
 * Shows the loading row of the transactions list. The delegate takes positions holding an
 * AccountTransactionLoadingItem and inflates a loading layout for each holder. Each bind fills two
 * text views with strings looked up by the resource ids the item carries, using the injected
 * LocalizedStrings.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionLoadingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitems.ItemDelegateAdapterFive
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsLoadingBinding
import filteritems.ListItem
import listitems.ItemViewHolderFive

class LoadingAdapter(
    private val stringLoader: LocalizedStrings
) : ItemDelegateAdapterFive<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LoadingViewHolder(
            ViewAccountsHomeTransactionsLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader
        )

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountTransactionLoadingItem

    inner class LoadingViewHolder(
        private val binding: ViewAccountsHomeTransactionsLoadingBinding,
        private val stringLoader: LocalizedStrings
    ) : ItemViewHolderFive<AccountTransactionLoadingItem>(binding) {


        /**
         * secondText gets the title and firstText the subtitle, which is the reverse of the view
         * order their names suggest, so keep this pairing when editing the layout.
         */
        override fun bind(item: AccountTransactionLoadingItem) = with(binding) {
            secondText.text = stringLoader.getString(item.titleResource)
            firstText.text = stringLoader.getString(item.subTitleResource)
        }

    }
}
