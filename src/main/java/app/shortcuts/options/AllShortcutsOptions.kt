package app.shortcuts.options

import app.navigation.options3.OptionSection as NavigationSection
import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Holds shortcut options grouped by section. getOptionsFor returns null for a section that has no
 * entry in the map.
 */
data class AllShortcutsOptions(val options: Map<NavigationSection, List<NavigationOption>> = mapOf()) {
    /**
     * Flattens every section's list in the map's iteration order, keeping duplicates.
     */
    val allOptions: List<NavigationOption>
        get() = options.values.flatten()

    fun getOptionsFor(category: NavigationSection) = options[category]
}
