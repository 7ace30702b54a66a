/*
 * Maps navigation entries to route strings and uses those routes as the shared key. The same key
 * is matched against app config lists and API shortcut codes. Implementers supply getInternalRoute
 * and getNavigations, and the default methods build on them. hideUnavailableNavigations changes
 * the passed options in place. getNavigationsForApi returns entries ordered by the API's
 * presentation order.
 */
package app.navigation14

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import app.globalposition.model.ShortcutViewConfiguration

interface NavigationRepository {
    /**
     * Returns null unless an implementer overrides it.
     */
    fun getRoute(navigationOption: NavigationOption): String? = null
    fun InternalNavigation.getInternalRoute(): String
    fun getNavigations(): List<Pair<InternalNavigation, NavigationData?>>
    /**
     * Only sets options whose route is listed to NOT_AVAILABLE_HIDDEN. Other options keep their
     * current availability, and an empty appConfigInfo changes nothing.
     */
    fun hideUnavailableNavigations(
        navigations: List<NavigationOption>,
        appConfigInfo: List<String>
    ) {
        navigations.forEach { navigationOption ->
            if (appConfigInfo.contains(navigationOption.navigation.getInternalRoute())) {
                navigationOption.availabilityType = AvailabilityType.NOT_AVAILABLE_HIDDEN
            }
        }
    }

    fun getNavigationsForApi(apiInfo: List<ShortcutViewConfiguration>): List<Pair<InternalNavigation, NavigationData?>> {
        val navigations = getNavigations()
        return sortAndFilter(navigations, apiInfo)
    }

    // Navigations known to the API come first in its presentation order; the rest follow in their original order.
    private fun sortAndFilter(
        navigations: List<Pair<InternalNavigation, NavigationData?>>,
        apiInfo: List<ShortcutViewConfiguration>
    ): List<Pair<InternalNavigation, NavigationData?>> {
        val apiInfoSorted =
            apiInfo.sortedWith { paramA, paramB -> compareValues(paramA.presentationOrder, paramB.presentationOrder) }

        val apiInfoCodeList = apiInfoSorted.map { it.code }

        // Keys are the navigation pairs themselves, so equal pairs collapse into one key. The map
        // keeps insertion order.
        val indexedMap = navigations.associateWith { (navigation, _) ->
            val internalRoute = navigation.getInternalRoute()
            // Gives the first matching position, or -1 when the API does not list the route.
            apiInfoCodeList.indexOf(internalRoute)
        }

        val orderedNavigations = indexedMap.filterValues { it != -1 }

        // Example: sorted codes [B, A] and navigations [A, C, B] give indices A=1, C=-1, B=0. That
        // yields [B, A], and C is appended after them.
        val sorted = orderedNavigations.toList()
            .sortedWith { paramA, paramB -> compareValues(paramA.second, paramB.second) }
            .map { pair -> pair.first }

        // Removing from the keys keeps the original order of the entries left over.
        val unorderedNavigations = indexedMap.keys.minus(sorted.toSet())
        return sorted + unorderedNavigations
    }
}
