/*
 * Static helper that stores the given LegacyNavigationProvider in a PensionItem, filling the
 * lateinit field that onDataRefreshed reads to pick its destination.
 */
package app.home.items

import annotations.MethodMarker
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import injection2.Marker2

class PensionItemInjector :
    Marker2<app.home.items.PensionItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun inject(
            instance: app.home.items.PensionItem,
            legacyNavigationProvider: LegacyNavigationProvider
        ) {
            instance.legacyNavigationProvider = legacyNavigationProvider
        }
    }
}
