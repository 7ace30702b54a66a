/*
 * Handles transaction rows. isForViewType claims positions holding a ProductSampleTransactionItem,
 * onCreateViewHolder inflates OneProductTransactionItemBinding into a
 * ProductSampleTransactionViewHolder, and onBindViewHolder passes the item to it.
 */
package product.sample

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.OneProductTransactionItemBinding
import filteritems.ListItem

class ProductSampleTransactionDelegate : c_2<List<ListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ProductSampleTransactionViewHolder(
        OneProductTransactionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun isForViewType(items: List<ListItem>, position: Int) =
        items[position] is ProductSampleTransactionItem

    /**
     * Both casts are safe casts, so a holder of another type or a non-matching item leaves the row
     * unbound. Payloads are not read, so every call rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as? ProductSampleTransactionViewHolder)?.bind(items[position] as? ProductSampleTransactionItem ?: return)
    }
}
