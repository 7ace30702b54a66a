/*
 * A list item that paints a background colour, with its layout resource used as the view type and
 * handed to the view holder as its layout id.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter2.ListItem
import app.common.view.getColorCompat
import resources.R
import ui.adapter2.BaseItemViewHolder

class BackgroundColorItem(private val color: Int? = null) :
    ListItem<BackgroundColorItem.BackgroundColorViewHolder>() {

    override fun bindViewHolder(vh: BackgroundColorViewHolder) {
        vh.applyBackground()
    }

    /**
     * The colour is fixed when the holder is created, and applyBackground reads it from there on
     * each bind.
     */
    override fun createViewHolder(parent: ViewGroup): BackgroundColorViewHolder =
        BackgroundColorViewHolder(parent, viewType, color)

    override fun getViewType(): Int =
        R.layout.item_background_color

    class BackgroundColorViewHolder(
        parent: ViewGroup,
        layoutId: Int,
        private val color: Int?
    ) :
        BaseItemViewHolder(parent, layoutId) {

        private val background = itemView.findViewById<FrameLayout>(R.id.root_background)

        fun applyBackground() {
            // A null colour leaves the background as the layout defines it.
            color?.let { background.setBackgroundColor(getColorCompat(it)) }
        }
    }
}
