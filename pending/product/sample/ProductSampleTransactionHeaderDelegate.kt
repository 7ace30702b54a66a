/*
 * Builds the transactions header row. It inflates OneProductHeaderTransactionItemBinding with the
 * parent's context and layout params, without attaching it, and wraps it in
 * ProductSampleTransactionHeaderViewHolder.
 */
package product.sample

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.OneProductHeaderTransactionItemBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterFour

class ProductSampleTransactionHeaderDelegate : ItemDelegateAdapterFour<ListItem>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ProductSampleTransactionHeaderViewHolder(
        OneProductHeaderTransactionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
