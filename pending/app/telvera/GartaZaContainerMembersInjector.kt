/*
 * Holds static setters that place dependencies into fields of a GartaZaContainerPresenterKt. Each
 * method writes one property of the given instance, and @JvmStatic lets them be called on the
 * class itself.
 */
package app.telvera

import annotations.MethodMarker
import app.zenvevel.flow.GartaZaPresenter
import com.calnono.one.presentation.navigation.GlobalNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.container.GartaZaContainerPresenterKt
import injection2.Marker2

class GartaZaContainerMembersInjector : Marker2<GartaZaContainerPresenterKt> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: GartaZaContainerPresenterKt,
            globalNavigator: GlobalNavigator,
        ) {
            // The GlobalNavigator is stored in the presenter's router property.
            instance.router = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectGartaZaNavigator(
            instance: GartaZaContainerPresenterKt,
            gartaZaNavigator: GartaZaNavigator,
        ) {
            // The value is assigned directly, with no null handling or other checks.
            instance.gartaZaNavigator = gartaZaNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectZenveVelActionManager(
            instance: GartaZaContainerPresenterKt,
            zenveVelActionManager: GartaZaPresenter,
        ) {
            // The presenter passed in as the actions manager is stored in the presenter's
            // gartaZaTracker property.
            instance.gartaZaTracker = zenveVelActionManager
        }
    }
}
