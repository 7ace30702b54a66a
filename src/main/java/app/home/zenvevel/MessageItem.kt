/*
 * Shows a single text message as a list row, using the item_list_no_search_result layout and a
 * HeaderViewHolder. The class is open so other items can extend it.
 */
package app.home.zenvevel

import android.view.ViewGroup
import app.activity.result.LayoutIds
import app.adapter2.ListItem
import ui.listitems.HeaderViewHolder

internal open class MessageItem(private val message: CharSequence) : ListItem<HeaderViewHolder>() {
    override fun getViewType(): Int {
        return LayoutIds.item_list_no_search_result
    }

    override fun bindViewHolder(viewHolder: HeaderViewHolder) {
        viewHolder.setHeader(message)
    }

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(parent, getViewType())
    }

}
