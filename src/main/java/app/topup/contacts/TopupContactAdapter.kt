/*
 * List adapter for top-up contacts. It hands each position to the data or header delegate,
 * whichever isForViewType accepts, and diffs submitted lists asynchronously.
 */
package app.topup.contacts

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import topup.contact.TopupContactItem

class TopupContactAdapter(
    contactDataItemAdapterDelegate: TopupContactDataDelegate,
    contactHeaderItemAdapterDelegate: TopupContactHeaderDelegate
) : BaseListAdapter<TopupContactItem>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(contactDataItemAdapterDelegate)
        delegatesManager.addDelegate(contactHeaderItemAdapterDelegate)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TopupContactItem>() {
            override fun areItemsTheSame(oldItem: TopupContactItem, newItem: TopupContactItem): Boolean {
                // Identity check: a rebuilt but equal item counts as removed and re-inserted, so
                // areContentsTheSame runs only for the same instance.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: TopupContactItem, newItem: TopupContactItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
