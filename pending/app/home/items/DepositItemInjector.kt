/*
 * Provides static setters that store a NavigationCommands or a LegacyNavigationProvider into the
 * matching lateinit field of a given DepositItem, one function per field.
 */
package app.home.items

import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import injection2.Marker2

internal class DepositItemInjector : Marker2<DepositItem?> {
    companion object {
        @JvmStatic
        fun injectGlobalNavigator(
            instance: DepositItem, globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLegacyNavigationProvider(
            instance: DepositItem, legacyNavigationProvider: LegacyNavigationProvider
        ) {
            instance.legacyNavigationProvider = legacyNavigationProvider
        }
    }
}
