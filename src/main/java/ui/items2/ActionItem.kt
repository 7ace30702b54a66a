package ui.items2

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import holder.InfoCardHolder

class ActionItem(private val callback: ActionClickListener) : ListItem<InfoCardHolder>() {

    override fun getViewType() = LayoutIds.actionItem

    override fun bindViewHolder(viewHolder: InfoCardHolder) {
        // Every click calls onActionClick with no arguments, so the listener must already know its
        // own context.
        viewHolder.setClickListener { handleClick() }
    }

    private fun handleClick() {
        callback.onActionClick()
    }

    override fun createViewHolder(parent: ViewGroup) = InfoCardHolder(parent, getViewType())

    interface ActionClickListener {
        fun onActionClick()
    }
}
