/*
 * Extends the private web view presenter's injection. It builds a component from the parent
 * PrivateContainerPresenter with a module over childFragmentManager, after the base injection has
 * run. It then injects both this presenter and its webController.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web

import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import gartaza.di2.PrivateZenveVelComponent

class PrivateZenveVelWebViewPresenterKt : PrivateZenveVelWebViewPresenter() {
    var zenveVelComponent: PrivateZenveVelComponent? = null

    override fun injectFeature() {
        super.injectFeature()

        zenveVelComponent = (parentFragment as PrivateContainerPresenter).privateComponent
            .zenveVelComponent()
            .module(PrivateZenveVelComponent.PrivateZenveVelModule(childFragmentManager))
            .build()
        zenveVelComponent!!.inject(this)
        zenveVelComponent!!.inject(webController)
    }
}
