/*
 * A list item that holds one visibility flag and pushes it into a ToggleViewHolder on every bind.
 * The holder is built from the compact basket layout id, which also serves as the item's view
 * type.
 */
package app.garvalix.loader

import app.adapter2.ListItem
import app.resids.LayoutIds
import android.view.ViewGroup
import views.holder.ToggleViewHolder

class CompactBasketAdapter(
    private var visible: Boolean = true
): ListItem<ToggleViewHolder>() {
    override fun getViewType(): Int = LayoutIds.compactBasketItem

    override fun bindViewHolder(viewHolder: ToggleViewHolder) {
        viewHolder.setVisible(visible)
    }

    override fun createViewHolder(parent: ViewGroup): ToggleViewHolder =
        ToggleViewHolder(parent, getViewType())
}
