package app.navigation.options2

import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Source of navigation options; each list method returns one category, and optionsByGroup returns
 * them keyed by a group name.
 */
interface NavigationOptionsProvider {

    fun isAvailable(): Boolean

    fun primaryOptions(): List<NavigationOption>

    fun secondaryOptions(): List<NavigationOption>

    fun favoriteOptions(): List<NavigationOption>

    fun recentOptions(): List<NavigationOption>

    fun pinnedOptions(): List<NavigationOption>

    fun hiddenOptions(): List<NavigationOption>

    fun advancedOptions(): List<NavigationOption>

    fun optionsByGroup(): Map<String, List<NavigationOption>>
}
