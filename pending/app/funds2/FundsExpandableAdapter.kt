/*
 * Shows fund groups as expandable rows. A single FundsExpandableAdapterDelegate handles every
 * item, and the base adapter diffs each new list off the main thread with DIFF_CALLBACK before it
 * sends the updates.
 */
package app.funds2

import analytics2.AnalyticsTracker
import androidx.recyclerview.widget.DiffUtil
import app.adapter.delegates.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.items2.DetailsItemListener
import app.resources5.LocalizedStrings
import funds.home.FundHomeContent

class FundsExpandableAdapter(
    stringLoader: LocalizedStrings,
    viewHelper: FundHomeContent,
    fundsExpandableAction: DetailsItemListener?,
    trackerManager: AnalyticsTracker,
    onClickShare: ((String) -> Unit)?
) : BaseListAdapter<FundsExpandableParentItem>(
    DIFF_CALLBACK
) {
    init {
        // This is the only delegate registered, and its isForViewType accepts every position, so
        // all rows share this view type.
        delegatesManager.addDelegate(
            FundsExpandableAdapterDelegate(
                stringLoader,
                viewHelper,
                fundsExpandableAction,
                trackerManager,
                onClickShare
            ) as AdapterDelegate<List<FundsExpandableParentItem>>
        )
    }
    
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<FundsExpandableParentItem> =
            object : DiffUtil.ItemCallback<FundsExpandableParentItem>() {
                // Row identity is the group type alone, so two items with the same
                // FundHomeGroupType are treated as the same row.
                override fun areItemsTheSame(
                    oldItem: FundsExpandableParentItem,
                    newItem: FundsExpandableParentItem
                ): Boolean = oldItem.type == newItem.type
                
                // Contents are judged by isExpanded alone: type is already known to be equal here,
                // and isVisible is not compared.
                override fun areContentsTheSame(
                    oldItem: FundsExpandableParentItem,
                    newItem: FundsExpandableParentItem
                ): Boolean = oldItem.isExpanded == newItem.isExpanded
            }
    }
}
