/*
 * Holds a primary and a secondary offer icon. Both icons forward taps to the holder's own click
 * handling, and the secondary icon's transparency can be switched through the setTransparent view
 * extension.
 */
package app.cards

import ui.adapter2.BaseItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import views.binding.findViewOnHolder
import app.resids.ResourceIds
import app.common.view.setTransparent

class IconOfferViewHolder(parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {
    /**
     * The superclass receives the listener first, and then both icons get the holder itself as
     * their click listener, so taps on either icon reach the same handler as the item.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        findViewOnHolder<ImageView>(ResourceIds.offerIcon).setOnClickListener(this)
        findViewOnHolder<ImageView>(ResourceIds.offerSecondaryIcon).setOnClickListener(this)
    }

    fun getIconView(): ImageView {
        return findViewOnHolder<ImageView>(ResourceIds.offerIcon)
    }

    fun setIconTransparent(isTransparent: Boolean) {
        findViewOnHolder<ImageView>(ResourceIds.offerSecondaryIcon).setTransparent(isTransparent)
    }
}
