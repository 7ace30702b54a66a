/*
 * Public counterpart of the private web presenter. It builds its component from the parent
 * PublicContainerPresenter after the base injection, then injects both this presenter and its
 * webController.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web

import es.landatec.apps.mobile.features.public_home.container.PublicContainerPresenter
import gartaza.di2.PublicZenveVelComponent

class PublicZenveVelWebViewPresenterKt : PublicZenveVelWebViewPresenter() {
    var zenveVelComponent: PublicZenveVelComponent? = null

    override fun injectFeature() {
        super.injectFeature()

        zenveVelComponent = (parentFragment as PublicContainerPresenter).component
            .zenveVelComponent()
            .module(PublicZenveVelComponent.PublicZenveVelModule(childFragmentManager))
            .build()
        zenveVelComponent!!.inject(this)
        zenveVelComponent!!.inject(webController)
    }
}
