/*
 * Shows customer contexts in a RecyclerView through ListAdapter, which diffs each submitted list
 * off the main thread using ItemDiffCallback. Every view holder gets the same string loader and
 * click callback, and the callback is handed the clicked item's ownerId.
 */
package customer.context

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.customer.CustomerContextModel
import app.resources5.LocalizedStrings
import com.calnono.one.pl.customer.ui.databinding.ItemCustomerContextBinding

class CustomerContextAdapter(
    private val stringLoader: LocalizedStrings,
    private var itemClickListener: (ownerId: Int) -> Unit
) : ListAdapter<CustomerContextModel, CustomerContextViewHolder>(ItemDiffCallback) {

    override fun onBindViewHolder(viewHolder: CustomerContextViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerContextViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemCustomerContextBinding.inflate(layoutInflater, parent, false)
        return CustomerContextViewHolder(binding, stringLoader, itemClickListener)
    }

    /**
     * ownerId is the identity and full equality is the content check, so an item whose isSelected
     * flips keeps its position and is only rebound.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<CustomerContextModel>() {
        override fun areItemsTheSame(
            oldItem: CustomerContextModel,
            newItem: CustomerContextModel
        ): Boolean = oldItem.ownerId == newItem.ownerId

        override fun areContentsTheSame(
            oldItem: CustomerContextModel,
            newItem: CustomerContextModel
        ): Boolean = oldItem == newItem
    }
}
