/*
 * Adapter delegate that claims every ListItem.FilterItem in a mixed list, inflates a filter row
 * for it and leaves binding to FundsFilterViewHolder. The strings, tracker and optional remove
 * callback given to the constructor are passed unchanged to each view holder it creates, so all
 * filter rows share them.
 */
package app.funds.filter

import adapters.ListItemAdapterDelegate
import analytics2.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import app.items2.ListItem
import app.resources5.LocalizedStrings
import com.calnono.one.funds.ui.databinding.ItemFundsFilterBinding
import filteritems.FilterEntry

class FundsFilterAdapter(
    private val stringLoader: LocalizedStrings,
    private val trackerManager: AnalyticsTracker,
    private val onClickRemove: ((FilterEntry) -> Unit)?
) : ListItemAdapterDelegate<ListItem.FilterItem, ListItem, FundsFilterViewHolder>() {
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is ListItem.FilterItem

    override fun bindItem(
        item: ListItem.FilterItem,
        holder: FundsFilterViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item)
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): FundsFilterViewHolder {
        return FundsFilterViewHolder(
            stringLoader,
            trackerManager,
            onClickRemove,
            ItemFundsFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
