/*
 * Holds the inflated empty-state layout for FooterItem rows; bind does nothing, so the row always
 * shows the layout as inflated.
 */
package app.bratator.adapter

import com.calnono.one.cards.ui.databinding.ItemBrataTorEmptyBinding
import filteritems.FooterItem
import listitems.ItemViewHolderTwo

internal class EmptyExtractViewHolder(
    private val binding: ItemBrataTorEmptyBinding
) : ItemViewHolderTwo<FooterItem>(binding) {
    override fun bind(item: FooterItem) { }
}
