/*
 * Assigns five collaborators onto a NorteToPresenter, each through its own static setter that
 * writes one property of the given instance. The setters do not depend on each other and can run
 * in any order, but each must run before the presenter reads the matching property. @JvmStatic
 * lets Java callers invoke them directly on the class.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile

import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.evtarix.ui.EvtaRixManager
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaNavigator
import injection2.Marker2 as InjectorMarker
import location.LocationManager
import navigation.LegacyDestinationProvider

// Static setters for the injected members of [NorteToPresenter].
class NorteToMembersInjector : InjectorMarker<NorteToPresenter> {

    companion object {
        @JvmStatic
        fun injectGlobalNavigator(instance: NorteToPresenter, globalNavigator: GlobalNavigator) {
            // Plain assignment, so a second call replaces the earlier value and the last call
            // wins.
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLegacyDestinationProvider(
            instance: NorteToPresenter,
            legacyDestinationProvider: LegacyDestinationProvider
        ) {
            instance.legacyDestinationProvider = legacyDestinationProvider
        }

        @JvmStatic
        fun injectLocationManager(instance: NorteToPresenter, locationManager: LocationManager) {
            instance.locationManager = locationManager
        }

        @JvmStatic
        fun injectPersonalAreaNavigator(
            instance: NorteToPresenter,
            personalAreaNavigator: LisboaPersonalAreaNavigator
        ) {
            instance.personalAreaNavigator = personalAreaNavigator
        }

        @JvmStatic
        fun injectEvtaRixManager(
            instance: NorteToPresenter, evtaRixManager: EvtaRixManager
        ) {
            instance.evtaRixManager = evtaRixManager
        }
    }
}
