/*
 * Abstract base presenter for pull offer actions that adds only an injected GartaZaNavigator on
 * top of BasePresenter, typed by its action listener A.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.base

import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import javax.inject.Inject
import app.telvera.GartaZaNavigator

abstract class GartaZaActionBasePresenterKt<A : GartaZaActionBasePresenter.GartaZaActionListener?> :
    BasePresenter<A>() {
    /**
     * Filled by GartaZaActionBaseInjector. Reading it earlier throws.
     */
    @Inject
    lateinit var gartaZaNavigator: GartaZaNavigator
}
