/*
 * Internal list item that shows a fixed header. It reports the simple header layout as its view
 * type, builds a SimpleHeaderViewHolder for that layout and writes the header on bind.
 */
package app.home.zenvevel

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import ui.listitems.SimpleHeaderViewHolder

internal class HeaderItem(private val header: CharSequence) : ListItem<SimpleHeaderViewHolder>() {
    override fun getViewType() = LayoutIds.simpleHeaderLayout

    override fun bindViewHolder(viewHolder: SimpleHeaderViewHolder) {
        viewHolder.setHeader(header)
    }

    override fun createViewHolder(parent: ViewGroup): SimpleHeaderViewHolder =
            SimpleHeaderViewHolder(parent, getViewType())

}
