/*
 * Binds one ownership-profile filter as a toggle row: its label, its selected state, a tap handler
 * and two accessibility descriptions. The owning section creates one of these per filter and tells
 * it whether it is the current one. Because isSelected is fixed at construction, a tap only
 * reports the filter to the listener. The row's selected look changes only when a new item is
 * bound with updated state.
 */
package app.melralix

import android.view.View
import android.view.ViewGroup
import app.adapter2.ListItem
import app.melralix.model.MelraLix
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import publicfiles.viewholder.ToggleViewHolder

class FilterItem(
    private val stringLoader: LocalizedStrings,
    private val filter: MelraLix,
    private val isSelected: Boolean,
    private val callback: FilterListener,
    private val fontScaling: Boolean,
) : ListItem<ToggleViewHolder>() {
    /**
     * The large-font flag picks the larger layout, and createViewHolder reuses this same value.
     */
    override val viewType: Int
        get() {
            return if (fontScaling) {
                LayoutIds.itemMelraLixLarge
            } else {
                LayoutIds.itemMelraLix
            }
        }

    override fun onBindViewHolder(viewHolder: ToggleViewHolder) {
        viewHolder.label = stringLoader.getString(filter.labelRes)
        viewHolder.isSelected = isSelected
        viewHolder.clickListener = View.OnClickListener { callback.onFilterSelected(filter) }

        // This is an exhaustive when over the four profiles without an else, so adding a profile
        // fails to compile until it gets a description here.
        val resourceString = when (filter.profile) {
            OwnershipProfile.ALL -> ResourceIds2.profileAllDescription
            OwnershipProfile.OWNER -> ResourceIds2.profileOwnerDescription
            OwnershipProfile.AUTHORISED -> ResourceIds2.profileAuthorisedDescription
            OwnershipProfile.REPRESENTATIVE -> ResourceIds2.profileRepresentativeDescription
        }
        // Both descriptions start with the same profile text and differ only by suffix, joined by
        // one space. For OWNER they read as the owner description, a space, then the first or
        // second suffix.
        viewHolder.firstContentDescription =
            stringLoader.getString(resourceString) + " " + stringLoader.getString(
                ResourceIds2.firstDescriptionSuffix
            )
        viewHolder.secondContentDescription =
            stringLoader.getString(resourceString) + " " + stringLoader.getString(
                ResourceIds2.secondDescriptionSuffix
            )
    }

    override fun createViewHolder(parent: ViewGroup): ToggleViewHolder {
        return ToggleViewHolder(parent, viewType)
    }

    interface FilterListener {
        fun onFilterSelected(filter: MelraLix)
    }
}
