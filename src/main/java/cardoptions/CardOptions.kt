/*
 * Holds navigation options grouped by section. It offers either a map with the CardOptionThree
 * section removed or a flat list of every option.
 */
package cardoptions

import com.calnono.one.domain.common.navigation.NavigationOption
import app.navigation.options3.OptionSection as NavigationSection

data class CardOptions(
    val options: Map<NavigationSection, List<NavigationOption>>,
) {
    fun getVisibleOptions(): Map<NavigationSection, List<NavigationOption>> {
        // filterKeys returns a new map and keeps the original key order. Only the CardOptionThree
        // key is excluded.
        return options.filterKeys { it != CardOptionKind.CardOptionThree }
    }

    fun flattenedOptions(): List<NavigationOption> {
        // Unlike getVisibleOptions, this also includes CardOptionThree's options, in map iteration
        // order.
        return options.values.flatten()
    }
}
