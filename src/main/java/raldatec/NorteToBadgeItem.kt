/*
 * A badge row that needs no injection and is built entirely from a NorteToBadgeType. Binding
 * copies the type's text, description, percentage and image resources into the holder and also
 * hands over the type itself.
 */
package raldatec

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.ui.holders.BadgeViewHolder
import com.calnono.one.personalarea.ui.feature.norteto.NorteToBadgeType
import norteto.TooltipItem

class NorteToBadgeItem(
    private val badgeType: NorteToBadgeType,
    private val lastItem:Boolean = false,
    private val tags: TooltipItem?
) : ListItem<BadgeViewHolder>() {

    override fun getViewType(): Int {
        return LayoutIds.DIGITAL_PROFILE_BADGE
    }

    override fun bindViewHolder(viewHolder: BadgeViewHolder) {
        viewHolder.setFooterRes(badgeType.text)
        viewHolder.setTitleRes(badgeType.description)
        viewHolder.setSubtitleRes(badgeType.percentage)
        viewHolder.setImage(badgeType.image)
        viewHolder.setBadgeType(badgeType)
        // Only true calls hideIcon; false never calls a method to show the icon.
        if (lastItem) {
            viewHolder.hideIcon()
        }
        tags?.let {
            viewHolder.setTags(it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BadgeViewHolder {
        return BadgeViewHolder(parent, getViewType())
    }
}
