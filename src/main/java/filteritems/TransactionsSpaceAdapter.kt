/*
 * Renders each TransactionsSpaceItem row by inflating a fixed layout through view binding. The
 * holder keeps no reference to the binding beyond its root view.
 */
package filteritems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.OneProductHomeTransactionsSpaceBinding
import listitems.ItemDelegateAdapterTwo

class TransactionsSpaceAdapter : ItemDelegateAdapterTwo<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflated view is not attached to the parent here, because RecyclerView attaches
        // holder views itself.
        return TransactionsSpaceViewHolder(
            OneProductHomeTransactionsSpaceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Matches any row implementing TransactionsSpaceItem, whatever its concrete class.
     */
    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is TransactionsSpaceItem
    }

    inner class TransactionsSpaceViewHolder(binding: OneProductHomeTransactionsSpaceBinding) :
        RecyclerView.ViewHolder(binding.root)
}
