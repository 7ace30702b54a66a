/*
 * Holds navigation options by section, for home and for elsewhere. It builds a home preview of at
 * most four entries and derives the other sections minus whatever that preview shows.
 */
package app.navigation.options3

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType

data class SavingOptions(val homeOptions: Map<OptionSection, List<NavigationOption>>,
                         val otherOptions: Map<OptionSection, List<NavigationOption>>) {

    /*
    Removes from the other options the items shown in the home options preview and drops sections left empty
     */
    fun getOtherOptionsMerged(): Map<OptionSection, List<NavigationOption>> =
        otherOptions.mergeOptions(getHomeOptionsPreview())

    fun getHomeOptionsPreview(): List<NavigationOption> {
        val flattenHomeOptions = homeOptions.values.flatten()
        // With more than four options, the preview is the first three plus a show-more entry, so
        // six options give four entries. Four or fewer come back unchanged, in map iteration
        // order.
        return if (homeOptions.values.flatten().size > 4) {
            flattenHomeOptions.take(3) + NavigationOption(
                CoreNavigation.SHOW_MORE_OPTIONS,
                availabilityType = AvailabilityType.AVAILABLE
            )
        } else {
            flattenHomeOptions
        }
    }

    companion object
}

private fun Map<OptionSection, List<NavigationOption>>.mergeOptions(
        homeOptions: List<NavigationOption>
): Map<OptionSection, List<NavigationOption>> {
    // A LinkedHashMap, like the one filter returns, keeps this map's section order. Removal uses
    // NavigationOption equality and drops every equal copy.
    val filtered = LinkedHashMap<OptionSection, List<NavigationOption>>()
    for ((key, value) in this) {
        filtered[key] = value.filter { i -> !homeOptions.contains(i) }
    }
    return filtered.filter {
        it.value.isNotEmpty()
    }
}
