/*
 * Renders BrataTorTransactionHeaderItem rows through a HeaderExtractViewHolder. Before binding, it
 * tells the holder its adapter position so that bind can put the position into the view tag.
 */
package app.bratator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bratator.BrataTorTransactionHeaderItem
import com.calnono.one.cards.ui.databinding.ItemBrataTorHeaderBinding
import filteritems.ListItem
import listitems.ItemDelegateAdapterOne

internal class HeaderExtractDelegate : ItemDelegateAdapterOne<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBrataTorHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderExtractViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean = items[position] is BrataTorTransactionHeaderItem

    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as BrataTorTransactionHeaderItem
        (holder as HeaderExtractViewHolder).apply {
            // This must run before bind, because bind reads the stored position. Swapping the two
            // calls would tag the view with the previous position, or with -1 on a new holder.
            updatePosition(position)
            bind(item)
        }
    }
}
