package app.navigation.options2

import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Source of navigation options; each list method returns one category, and getOptionsByGroup returns
 * them keyed by a group name.
 */
interface NavigationOptionsProvider {

    fun isAvailable(): Boolean

    fun getPrimaryOptions(): List<NavigationOption>

    fun getSecondaryOptions(): List<NavigationOption>

    fun getFavoriteOptions(): List<NavigationOption>

    fun getRecentOptions(): List<NavigationOption>

    fun getPinnedOptions(): List<NavigationOption>

    fun getHiddenOptions(): List<NavigationOption>

    fun getAdvancedOptions(): List<NavigationOption>

    fun getOptionsByGroup(): Map<String, List<NavigationOption>>
}
