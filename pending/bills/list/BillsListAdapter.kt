/*
 * Shows a list of WithholdingItem rows in a RecyclerView. Four delegates render the header, entry,
 * empty-state and loading rows, and new lists are diffed off the main thread with the callback
 * below.
 */
package bills.list

import accounts.home.withholding.EmptyStateDelegate
import accounts.home.withholding.WithholdingHeaderDelegate
import accounts.home.withholding.WithholdingItemDelegate
import accounts.home.withholding.WithholdingLoadingDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.accounts.decorator.AccountDecorator
import app.billing.withholding.WithholdingItem
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class BillsListAdapter(
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    accountDecorator: AccountDecorator,
) : BaseListAdapter<WithholdingItem>(diffCallback) {

    init {
        // adapterdelegates4 numbers view types in the order delegates are added, so reordering
        // these calls changes the view type of each row kind.
        delegatesManager
            .addDelegate(WithholdingHeaderDelegate(stringLoader, timeManager))
            .addDelegate(WithholdingItemDelegate(timeManager, stringLoader, accountDecorator))
            .addDelegate(EmptyStateDelegate(stringLoader))
            .addDelegate(WithholdingLoadingDelegate(stringLoader))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<WithholdingItem>() {
            // This compares identity, not equality, so a new but equal instance counts as a
            // different item and is shown as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: WithholdingItem, newItem: WithholdingItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: WithholdingItem, newItem: WithholdingItem) = oldItem == newItem
        }
    }
}
