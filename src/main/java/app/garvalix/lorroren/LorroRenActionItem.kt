/*
 * A list row whose layout is picked by hasLorroRen and whose tap targets all run the same action
 * lambda.
 */
package app.garvalix.lorroren

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resids.ResourceIds
import views.binding.findViewOnHolder
import views.holder.BasicViewHolder
import ui.header.HeaderMarker

// Shows different content depending on if the user has other banks linked or not
class LorroRenActionItem(
    private val hasLorroRen: Boolean,
    private val action: () -> Unit
) :
    ListItem<BasicViewHolder>(), HeaderMarker {


    override fun createViewHolder(parent: ViewGroup): BasicViewHolder {
        return BasicViewHolder(parent, getViewType())
    }

    override fun getViewType(): Int {
        // This id is also the layout used in createViewHolder, and hasLorroRen is a val, so the
        // flag fixes the row's layout for the item's lifetime.
        return if (hasLorroRen) LayoutIds.other_banks_action_with_banks else LayoutIds.other_banks_action_without_banks
    }

    override fun bindViewHolder(viewHolder: BasicViewHolder) {
        // The safe call skips this listener when the chosen layout lacks that view. When the view
        // is present, a tap on it is handled by its own listener rather than the item view's, so
        // action runs once per tap either way.
        viewHolder.findViewOnHolder<ConstraintLayout>(ResourceIds.other_banks_cmp_without_banks)
            ?.setOnClickListener {
                handleUpdateClick(it)
            }
        viewHolder.itemView
            .setOnClickListener {
                handleItemClick(it)
            }
    }

    // region Click handlers

    private fun invokeUpdateAction(view: View) {
        action.invoke()
    }

    private fun invokeItemAction(view: View) {
        action.invoke()
    }

    private fun handleUpdateClick(view: View) {
        invokeUpdateAction(view)
    }

    private fun handleItemClick(view: View) {
        invokeItemAction(view)
    }

    // endregion
}
