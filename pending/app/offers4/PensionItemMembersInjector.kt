/*
 * Holds the static setters that fill both lateinit fields of a PensionItem: the product decorator
 * used for formatting and the legacy navigation provider used for the pension destination.
 */
package app.offers4

import annotations.MethodMarker
import decorators.GpProductDecorator
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import app.protection.Marker

class PensionItemMembersInjector : Marker<PensionItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectProductDecorator(instance: PensionItem, gpProductDecorator: GpProductDecorator) {
            instance.productDecorator = gpProductDecorator
        }

        /**
         * Until this runs, reading legacyNavigationProvider in onUseCaseSuccess throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        @MethodMarker
        fun injectNavigationProvider(instance: PensionItem, legacyNavigationProvider: LegacyNavigationProvider) {
            instance.legacyNavigationProvider = legacyNavigationProvider
        }
    }
}
