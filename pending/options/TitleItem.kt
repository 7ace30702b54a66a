/*
 * Describes a heading row that binds its title into a TitleViewHolder created for the title layout
 * id, which also serves as the row's view type.
 */
package options

import android.view.ViewGroup
import app.resids.LayoutIds
import app.adapter2.ListItem
import viewholders.TitleViewHolder

class TitleItem(
    private val title: CharSequence
): ListItem<TitleViewHolder>() {
    override fun getViewType(): Int = LayoutIds.itemTitle

    override fun bind(viewHolder: TitleViewHolder) {
        viewHolder.setTitle(title)
    }

    override fun createViewHolder(parent: ViewGroup): TitleViewHolder =
        TitleViewHolder(parent, getViewType())
}
