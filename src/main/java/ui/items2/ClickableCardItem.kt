package ui.items2

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resids.ResourceIds
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

class ClickableCardItem(private val onClick: () -> Unit) : ListItem<ClickableCardItem.ClickableCardViewHolder>() {

    override fun getViewType() = LayoutIds.clickableCardItem

    override fun bindViewHolder(viewHolder: ClickableCardViewHolder) {
        viewHolder.setClickListener { handleClick() }
    }

    override fun createViewHolder(parent: ViewGroup) = ClickableCardViewHolder(parent, getViewType())

    private fun handleClick() {
        onClick()
    }

    class ClickableCardViewHolder(parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {
        /**
         * Taps on the inner CardView must also count as item clicks. The base setup alone does not
         * cover that view, so the card is wired to the holder too.
         */
        override fun setClickListener(onClickListener: View.OnClickListener) {
            super.setClickListener(onClickListener)
            // Passing `this` means the holder itself acts as the OnClickListener. Card taps
            // therefore reach the holder first, not the given listener directly.
            findViewOnHolder<CardView>(ResourceIds.cardView).setOnClickListener(this)
        }
    }
}
