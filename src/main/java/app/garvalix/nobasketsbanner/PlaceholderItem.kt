/*
 * Empty list item that reserves a slot using the placeholder layout. Its holder only inflates that
 * layout, and binding does nothing, so the view stays as inflated.
 */
package app.garvalix.nobasketsbanner

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import ui.adapter2.BaseItemViewHolder

class PlaceholderItem : ListItem<PlaceholderItem.PlaceholderViewHolder>() {

    override fun getViewType(): Int = LayoutIds.placeholderLayout

    override fun bindViewHolder(viewHolder: PlaceholderViewHolder) = Unit

    override fun createViewHolder(parent: ViewGroup): PlaceholderViewHolder {
        return PlaceholderViewHolder(parent, viewType)
    }

    class PlaceholderViewHolder(parent: ViewGroup, layoutId: Int) :
        BaseItemViewHolder(parent, layoutId)
}
