/*
 * Member injector for GartaZaActionBasePresenterKt: the companion's injectGartaZaNavigator assigns
 * the given navigator to the presenter's gartaZaNavigator field, replacing any earlier value.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.base

import annotations.MethodMarker
import injection2.Marker2
import app.telvera.GartaZaNavigator

class GartaZaActionBaseInjector<A : GartaZaActionBasePresenter.GartaZaActionListener?> :
    Marker2<GartaZaActionBasePresenterKt<A>> {
    companion object {
        @MethodMarker
        fun <A : GartaZaActionBasePresenter.GartaZaActionListener?> injectGartaZaNavigator(
            instance: GartaZaActionBasePresenterKt<A>,
            navigator: GartaZaNavigator
        ) {
            instance.gartaZaNavigator = navigator
        }
    }
}
