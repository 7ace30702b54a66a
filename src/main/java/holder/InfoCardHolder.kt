package holder

import app.resids.ResourceIds

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView

import ui.adapter2.BaseItemViewHolder
import views.binding.ViewFinder

/**
 * Information card item view holder.
 *
 * @param parent View group to which the item will be added.
 * @param layoutId Layout for the shown view.
 */
class InfoCardHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
        BaseItemViewHolder(parent, layoutId) {

    /**
     * Card clicks are routed to the holder itself. The layout must contain ResourceIds.infoCard as
     * a CardView, or the cast throws.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        (ViewFinder.find(this, ResourceIds.infoCard) as CardView).setOnClickListener(this)
    }
}
