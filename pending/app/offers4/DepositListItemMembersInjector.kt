/*
 * Provides static setters that assign each of DepositListItem's three injected fields from a
 * supplied instance. @JvmStatic makes them callable as static methods from Java.
 */
package app.offers4

import annotations.MethodMarker
import app.payments.AmountFormatter
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import injection2.Marker2
import kotlin.jvm.JvmStatic

class DepositListItemMembersInjector : Marker2<DepositListItem> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun setGlobalNavigator(instance: DepositListItem, globalNavigator: NavigationCommands) {
            // Writes the lateinit field directly. Any setter must run before bind or
            // onUseCaseSuccess reads that field.
            instance.globalNavigator = globalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun setProductDecorator(instance: DepositListItem, gpProductDecorator: AmountFormatter) {
            // The parameter name differs from the field name, but the value is stored in
            // productDecorator.
            instance.productDecorator = gpProductDecorator
        }

        @MethodMarker
        @JvmStatic
        fun setNavigationProvider(instance: DepositListItem, legacyNavigationProvider: LegacyNavigationProvider) {
            instance.navigationProvider = legacyNavigationProvider
        }

    }

}
