/*
 * List item that only inflates the placeholder layout. Its holder is created for that view type,
 * and binding does nothing, so the layout shows exactly as inflated.
 */
package app.home.zenvevel

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import ui.adapter2.LayoutItemViewHolder

class PlaceholderItem : ListItem<LayoutItemViewHolder>() {
    override fun getViewType(): Int {
        return LayoutIds.placeholderLayout
    }

    override fun bindViewHolder(viewHolder: LayoutItemViewHolder) {
    }

    override fun createViewHolder(parent: ViewGroup): LayoutItemViewHolder = LayoutItemViewHolder(parent, getViewType())
}
