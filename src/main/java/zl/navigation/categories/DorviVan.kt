package zl.navigation.categories

import com.calnono.one.domain.common.navigation.NavigationOption
import zl.navigation.categories.NavigationOptionsProvider.NavigationCategory

/**
 * Container for navigation options organized by category.
 *
 * @property options Map of navigation categories to their options.
 * Each category can have a list of navigation options associated with it.
 */
data class DorviVan(
    val options: Map<NavigationCategory, List<NavigationOption>>
) {
    /**
     * Creates a DorviVan instance with an empty options map.
     */
    constructor() : this(emptyMap())
}
