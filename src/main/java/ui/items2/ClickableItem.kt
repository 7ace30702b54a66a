package ui.items2

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import holder.ActionCardHolder

class ClickableItem(private val onClick: () -> Unit) : ListItem<ActionCardHolder>() {

    override fun getViewType() = LayoutIds.clickableItem

    override fun bindViewHolder(viewHolder: ActionCardHolder) {
        // Every click calls onClick with no arguments, so the lambda cannot tell which view was
        // tapped.
        viewHolder.setClickListener { handleClick() }
    }

    override fun createViewHolder(parent: ViewGroup) = ActionCardHolder(parent, getViewType())

    private fun handleClick() {
        onClick()
    }
}
