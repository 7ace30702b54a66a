/*
 * Expandable section row that shows the current ownership-profile filter as its title and lists
 * one FilterItem per profile inside. It is the listener for both its filter rows and the section's
 * expand toggle. The chosen profile and the expanded flag are mutable state that the next bind
 * reads. Selecting or toggling only updates that state and notifies the callback. Title,
 * description and selection change on screen when the owner binds this item again.
 */
package app.melralix

import android.view.ViewGroup
import app.adapter2.ListItem
import app.melralix.model.MelraLix
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import publicfiles.viewholder.ExpandableSectionViewHolder
import ui.header.HeaderMarker

class MelraLixAdapter(
    private val stringLoader: LocalizedStrings,
    private val callback: MelraLixCallback,
    filter: OwnershipProfile,
    private val fontScaling: Boolean = false,
) : ListItem<ExpandableSectionViewHolder>(), FilterItem.FilterListener,
    ExpandableSectionViewHolder.ExpandListener, HeaderMarker {

    /**
     * Starts as the constructor's filter and is replaced whenever a filter row is selected.
     */
    private var profile: OwnershipProfile = filter

    /**
     * This fixed order is the order the rows are bound in. Each profile appears once, so at most
     * one entry sets the title per bind.
     */
    private val filters = listOf(
        MelraLix(OwnershipProfile.ALL, ResourceIds2.filterAll),
        MelraLix(OwnershipProfile.OWNER, ResourceIds2.filterOwner),
        MelraLix(OwnershipProfile.AUTHORISED, ResourceIds2.filterAuthorised),
        MelraLix(OwnershipProfile.REPRESENTATIVE, ResourceIds2.filterRepresentative),
    )

    /**
     * Starts collapsed. It is read only to choose the state and hint texts in the header
     * description.
     */
    private var expanded = false
    /**
     * Holds the last holder bound and is replaced on every bind.
     */
    private var viewHolder: ExpandableSectionViewHolder? = null

    override val viewType: Int
        get() {
            return if (fontScaling) {
                LayoutIds.itemMelraLixSectionLarge
            } else {
                LayoutIds.itemMelraLixSection
            }
        }

    /**
     * Resets the holder and registers this item for toggle events. Then, for each filter in order,
     * it sets the header from the matching one and binds a FilterItem that is selected only when
     * its profile equals the current one. For example, with profile OWNER the title is the owner
     * label and only the second row is selected.
     */
    override fun onBindViewHolder(viewHolder: ExpandableSectionViewHolder) {
        this.viewHolder = viewHolder
        this.viewHolder?.initialize()
        this.viewHolder?.setCallback(this)
        for (filter in filters) {

            if (profile == filter.profile) {
                this.viewHolder?.title = stringLoader.getString(filter.labelRes)
                // The header description fills three values in order: the selected label, the
                // expanded or collapsed state text, and the hint matching that same state.
                this.viewHolder?.headerDescription = this.stringLoader.formatString(
                    ResourceIds2.ownershipSectionDescription,
                    StringReplacement.forValue().withText(
                        this.stringLoader.getString(
                            filter.labelRes
                        )
                    ),
                    StringReplacement.forValue().withText(
                        this.stringLoader.getString(
                            if (expanded) {
                                ResourceIds2.sectionExpandedState
                            } else {
                                ResourceIds2.sectionCollapsedState
                            }
                        )
                    ),
                    StringReplacement.forValue().withText(
                        if (expanded) {
                            this.stringLoader.getString(ResourceIds2.sectionExpandedHint)
                        } else {
                            this.stringLoader.getString(ResourceIds2.sectionCollapsedHint)
                        }
                    )
                )
            }
            this.viewHolder?.bindItem(
                FilterItem(
                    stringLoader,
                    filter,
                    profile == filter.profile,
                    this,
                    fontScaling
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ExpandableSectionViewHolder {
        return ExpandableSectionViewHolder(parent, viewType)
    }

    /**
     * The callback runs before expanded flips, so during onSectionToggled the flag still holds the
     * state from before the toggle.
     */
    override fun onToggled() {
        callback.onSectionToggled(this)
        expanded = !expanded
    }


    /**
     * The profile is stored before notifying, so a rebind started from onProfileSelected already
     * shows the new title and selection.
     */
    override fun onFilterSelected(filter: MelraLix) {
        profile = filter.profile
        callback.onProfileSelected(filter.profile)
    }

    interface MelraLixCallback {
        fun onSectionToggled(item: ListItem<*>)
        fun onProfileSelected(ownershipProfile: OwnershipProfile)
    }
}
