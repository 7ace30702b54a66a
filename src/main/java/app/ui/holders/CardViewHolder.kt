/*
 * Binds a card list item: a title from a string resource, an optional icon with an optional tint,
 * and test tags on the title and icon. Clicks are wired to both the base holder and the inner card
 * view.
 */
package app.ui.holders

import ui.adapter2.BaseItemViewHolder
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.resids.ResourceIds
import views.binding.ViewFinder

class CardViewHolder(private val parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId) {

    /**
     * The base handler and the CardView both get the listener, so a click on the card itself also
     * triggers it.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        (ViewFinder.find(this, ResourceIds.card_view) as CardView).setOnClickListener(onClickListener)
    }

    fun setTitleRes(titleRes: Int) {
        (ViewFinder.find(this, ResourceIds.card_title) as TextView).text = parent.context.getString(titleRes)
    }

    /**
     * A null tag is ignored, so an earlier tag stays in place.
     */
    fun setTitleTag(tag: String?) {
        tag?.let {
            (ViewFinder.find(this, ResourceIds.card_title) as TextView).tag = it
        }
    }

    /**
     * The icon and the tint apply separately, and either one may be null to leave the current
     * value as it is. colorIconBanner is a color resource id, which is resolved to a color before
     * it is wrapped as a single-color tint list.
     */
    fun setIconAndTint(icon: Int?, colorIconBanner: Int?) {
        (ViewFinder.find(this, ResourceIds.card_icon) as ImageView).apply {
            icon?.let {
                setImageDrawable(ContextCompat.getDrawable(context, icon))
            }
            colorIconBanner?.let {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it))
            }
        }
    }

    fun setIconTag(tag: String?) {
        tag?.let {
            (ViewFinder.find(this, ResourceIds.card_icon) as ImageView).tag = it
        }
    }

}
