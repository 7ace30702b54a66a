/*
 * Base for navigation providers: subclasses override the shortcut lists and the deposits and
 * pensions entry points, while the shared resolver converts navigation names to and from
 * InternalNavigation values. MapToOption is a property delegate that turns a fixed set of
 * navigations into options using both injected collaborators.
 */
package es.landatec.apps.domain.domain_objects.navigation

import app.common.kotlin.ApiMarker

import com.calnono.one.deposits.domain.navigation.DepositsNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pensions.common.navigation.PensionsNavigation

import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver

import app.navigation25.interpretNavigations

import kotlin.reflect.KProperty

@ApiMarker
abstract class LegacyNavigationProvider(
    val navigationFinder: NavigationResolver,
    val navigationInterpreter: NavigationInterpreter
) {

    open val shortcuts: List<NavigationOption> = emptyList()

    open val shortcutsPG1: List<NavigationOption> = emptyList()
    open val shortcutsPG2: List<NavigationOption> = emptyList()
    open val shortcutsPG3: List<NavigationOption> = emptyList()

    open val gpDepositsNavigation: Navigation = DepositsNavigation.DEPOSITS_HOME
    open val gpPensionsNavigation: Navigation = PensionsNavigation.PENSIONS_HOME


    open val gpUserChevron: List<NavigationOption> = emptyList()

    /**
     * Scans the resolver's full list on every call and returns the first name match, or null.
     */
    private fun valueOf(value: String): InternalNavigation? = navigationFinder.getNavigations().firstOrNull { it.navigationName == value }
    /**
     * A null list gives an empty result and unknown names are dropped, so a round trip through
     * toDTO can shrink the list.
     */
    fun fromDTO(entries: List<String>?): List<InternalNavigation> = entries?.mapNotNull(::valueOf) ?: emptyList()
    fun toDTO(entries: List<InternalNavigation>): List<String> = entries.map(InternalNavigation::navigationName)


    inner class MapToOption(vararg navigations: Navigation) {
        private val navigations = navigations.toList()
        // Recomputed on every read of the delegated property; nothing is cached.
        operator fun getValue(thisRef: Any?, property: KProperty<*>): List<NavigationOption> = navigations.interpretNavigations(
            navigationInterpreter,
            navigationFinder
        )
    }


}
