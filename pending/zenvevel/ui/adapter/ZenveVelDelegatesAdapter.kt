/*
 * A list adapter whose item views come from delegates supplied at runtime. Items are diffed by
 * reference to decide whether two items are the same, and by equals to decide whether their
 * contents changed.
 */
package zenvevel.ui.adapter

import app.adapter.delegates.AdapterDelegate
import adapterdelegates.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import listitems.ListItem

class ZenveVelDelegatesAdapter :
    BaseListAdapter<ListItem>(diffCallback = diffCallback) {

    /**
     * Each delegate is appended to the delegates manager in list order, so submitDelegates should
     * run before any items are shown.
     */
    fun submitDelegates(delegates: List<AdapterDelegate<List<ListItem>>>) {
        delegates.forEach { delegate ->
            delegatesManager.addDelegate(delegate)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // Sameness is by reference, so an equal item that arrives as a new instance counts
                // as a different item. DiffUtil removes the old one and inserts the new one
                // instead of updating it in place.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: ListItem,newItem: ListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
