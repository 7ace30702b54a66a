/*
 * Builds date header rows. It inflates OneProductTransactionDateItemBinding against the parent,
 * without attaching it, and wraps it in ProductSampleDateViewHolder.
 */
package product.sample

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.OneProductTransactionDateItemBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterOne

class ProductSampleDateAdapterDelegate : ItemDelegateAdapterOne<ListItem>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ProductSampleDateViewHolder(
        OneProductTransactionDateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
