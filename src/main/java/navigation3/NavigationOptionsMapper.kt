package navigation3

import app.shortcuts.options.AllShortcutsOptions
import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Maps navigation universe dto to AllShortcutsOptions
 */
interface NavigationOptionsMapper {
    /**
     * Transforms navigation dto list to app level model [AllShortcutsOptions]
     */
    fun mapOptions(options: List<NavigationOption>): AllShortcutsOptions
}
