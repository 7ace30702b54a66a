/*
 * Renders ConsentsAreaItem lists by handing each item to whichever registered delegate claims it.
 * List updates are diffed on a background thread by AsyncListDiffer, using one shared callback.
 * The order in which the constructor registers delegates decides which one wins for an item.
 */
package app.security.ui

import androidx.recyclerview.widget.DiffUtil
import app.consents.ConsentsAreaItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter

class SecurityAreaAdapter(
        vararg securityAreaItemDelegate: AdapterDelegate<List<ConsentsAreaItem>>
) : BaseListAdapter<ConsentsAreaItem>(diffCallback) {

    /**
     * Registers delegates in the order given. When more than one delegate accepts an item, the
     * earliest one added is used.
     */
    init {
        for (delegate in securityAreaItemDelegate) {
            delegatesManager.addDelegate(delegate)
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<ConsentsAreaItem> = object : DiffUtil.ItemCallback<ConsentsAreaItem>() {
            // Contents match only when the items are equal by equals(), and only then is the
            // rebind skipped.
            override fun areContentsTheSame(oldItem: ConsentsAreaItem, newItem: ConsentsAreaItem): Boolean {
                return oldItem == newItem
            }

            // Row identity is the optionType, so an item that changes but keeps its optionType is
            // updated in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: ConsentsAreaItem, newItem: ConsentsAreaItem): Boolean {
                return oldItem.optionType == newItem.optionType
            }
        }
    }
}
