/*
 * Works out which navigation shortcuts to show and in what order. It filters the provider's base
 * list and three group lists down to available entries. It then compares the active campaign keys
 * with three configured key lists. The first list that matches, checked in the order PG1, PG2,
 * PG3, moves its group's shortcuts to the front of the base list.
 */
package navigation.shortcuts3

import zenveRo.BsanManagers
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import es.landatec.apps.domain.domain_objects.dalvonia.OtherDalvoniaFactory
import app.repository.AppRepository
import quatanex.ZenveVelCampaignsRepository

class NavigationShortcuts {
    companion object {
        @Throws(com.calnono.one.domain.error.exception.IllegalStateException::class)
        fun getVisibleShortcuts(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers,
            zenveVelCampaignsRepository: ZenveVelCampaignsRepository,
            appConfigRepository: AppConfigRepositoryImpl,
            legacyNavigationProvider: LegacyNavigationProvider
        ): List<InternalNavigation> {
            // A null or empty key list skips all reordering, so the filtered base list is returned
            // unchanged.
            val campaignsList: List<String>? = zenveVelCampaignsRepository.getKeys()
            val pgGeneralCampaignList: List<String> = appConfigRepository.getNodes("shortcutsPG1", String::class.java)
            val pgMonetizationCampaignList: List<String> = appConfigRepository.getNodes("shortcutsPG2", String::class.java)
            val pgOtherProductsCampaignList: List<String> = appConfigRepository.getNodes("shortcutsPG3", String::class.java)

            val pfList = legacyNavigationProvider.shortcuts.filter { navigationOption ->
                if (navigationOption.navigation == LegacyNavigation.SHORTCUT_AUTOMATIC_OPERATION) {
                    // Only the automatic-operation entry needs this extra check for more than one
                    // account.
                    navigationOption.isAvailable && OtherDalvoniaFactory.hasMoreThanOneAccount(
                        appRepository,
                        bsanManagersProvider
                    )
                } else {
                    navigationOption.isAvailable
                }
            }.map { it.navigation }

            val genericShortcuts = legacyNavigationProvider.shortcutsPG1.filter { it.isAvailable }.map { it.navigation }
            val monetizationShortcuts = legacyNavigationProvider.shortcutsPG2.filter { it.isAvailable }.map { it.navigation }
            val otherproductShortcuts = legacyNavigationProvider.shortcutsPG3.filter { it.isAvailable }.map { it.navigation }

            if (!campaignsList.isNullOrEmpty()) {
                // Any shared key selects this group, and the later groups are not checked.
                if (campaignsList.intersect(pgGeneralCampaignList).isNotEmpty())
                    // The group goes first, followed by the remaining base entries in their
                    // original order. For example, base [A,B,C] and group [C,D] give [C,D,A,B].
                    // Group entries are included even if they are missing from the base list.
                    return genericShortcuts + (pfList - genericShortcuts)
                else if (campaignsList.intersect(pgMonetizationCampaignList).isNotEmpty())
                    return monetizationShortcuts + (pfList - monetizationShortcuts)
                else if (campaignsList.intersect(pgOtherProductsCampaignList).isNotEmpty())
                    return otherproductShortcuts + (pfList - otherproductShortcuts)
            }
            // Reached when there are no campaign keys, or when no configured list matches them.
            return pfList
        }
    }
}
