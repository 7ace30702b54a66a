/*
 * Builds a RecyclerView list adapter for Contact items that computes list differences off the main
 * thread. It uses two delegates to choose each row's layout: one for user rows and one for header
 * rows. Each item is drawn by whichever registered delegate claims its Contact subtype.
 */
package blik.contacts

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import blik.contacts.model.Contact

class BlikContactsAdapter(
    blikUserItemAdapterDelegate: BlikUserItemAdapterDelegate,
    blikHeaderItemAdapterDelegate: BlikHeaderItemAdapterDelegate,
) : BaseListAdapter<Contact>(diffCallback) {

    /**
     * Each delegate gets its own view type from the order it is added in, and it claims rows by
     * the Contact subtype it checks for.
     */
    init {
        delegatesManager.apply {
            addDelegate(blikUserItemAdapterDelegate)
            addDelegate(blikHeaderItemAdapterDelegate)
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<Contact>() {
            // Items count as the same only when they are the same instance.
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                // Content equality uses Contact's own equals, so whether a row rebinds depends on
                // how the subtypes define equality.
                return oldItem == newItem
            }
        }
    }
}
