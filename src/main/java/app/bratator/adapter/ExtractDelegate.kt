/*
 * Renders BrataTorTransactionItem rows. onCreateViewHolder inflates the transaction row layout
 * into an ExtractViewHolder, and onBindViewHolder hands that holder the item and its adapter
 * position.
 */
package app.bratator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.bratator.BrataTorTransactionItem
import com.calnono.one.cards.ui.databinding.ItemBrataTorBinding
import filteritems.ListItem

internal class ExtractDelegate : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBrataTorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExtractViewHolder(binding)
    }

    /**
     * Claims only BrataTorTransactionItem rows; header and footer rows go to their own
     * delegates.
     */
    override fun isForViewType(items: List<ListItem>, position: Int) = items[position] is BrataTorTransactionItem

    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having matched this position. Payloads are ignored, so
        // every bind redraws the whole row.
        val item = items[position] as BrataTorTransactionItem

        (holder as ExtractViewHolder).bindItem(item, position)
    }
}
