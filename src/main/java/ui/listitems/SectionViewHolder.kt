/*
 * Binds a section row: its title text, a background drawable resolved from a resource id against
 * the item's context, and top and bottom margins. The margins are applied to the title view, not
 * to the container.
 */
package ui.listitems

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.common.view.getDrawableCompat
import app.common.view.setMargins
import app.resids.ResourceIds
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

internal class SectionViewHolder(parent: ViewGroup, viewType: Int) : BaseItemViewHolder(parent, viewType) {

    fun setTitle(title: CharSequence) = findViewOnHolder<TextView>(ResourceIds.sectionTitle).setText(title)

    fun setBackgroundRes(res: Int) {
        findViewOnHolder<LinearLayout>(ResourceIds.sectionContainer).background = itemView.context.getDrawableCompat(res)
    }

    fun setMargins(marginTop: Float, marginBottom: Float) {
        findViewOnHolder<TextView>(ResourceIds.sectionTitle).setMargins(top = marginTop, bottom = marginBottom)
    }
}
