/*
 * Internal section title item. It creates a SectionViewHolder from the section layout and, on each
 * bind, sets the title, the top and bottom margins, and the section background colour.
 */
package app.home.zenvevel

import android.view.ViewGroup
import app.activity.result.ColorIds
import app.adapter2.ListItem
import app.resids.LayoutIds
import ui.listitems.SectionViewHolder

internal class TitleItem(private val title: CharSequence,
                         private val marginTop: Float,
                         private val marginBottom: Float) : ListItem<SectionViewHolder>() {
    override fun getViewType(): Int {
        return LayoutIds.sectionLayout
    }

    override fun bindViewHolder(viewHolder: SectionViewHolder) {
        viewHolder.setTitle(title)
        // Every bind reapplies all three settings, so a recycled holder takes this item's values.
        viewHolder.setMargins(marginTop, marginBottom)
        viewHolder.setBackgroundRes(ColorIds.sectionBackground)
    }

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        return SectionViewHolder(parent, getViewType())
    }
}
