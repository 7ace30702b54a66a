/*
 * Supplies the list adapter's view for FooterItem rows. It inflates the empty-state layout into an
 * EmptyExtractViewHolder and claims a position only when the item there is a FooterItem.
 */
package app.bratator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ItemBrataTorEmptyBinding
import filteritems.FooterItem
import filteritems.ListItem
import listitems.ItemDelegateAdapterTwo

internal class EmptyExtractDelegate : ItemDelegateAdapterTwo<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBrataTorEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyExtractViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean = items[position] is FooterItem
}
