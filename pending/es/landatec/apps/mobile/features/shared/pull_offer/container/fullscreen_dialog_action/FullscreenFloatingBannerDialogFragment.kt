/*
 * Default banner variant: it forwards the tapped action to the injected presenter together with
 * the navigator's parent. In initViews it builds a component from the parent fragment, using the
 * public container when the parent is a PublicContainerPresenter and the private one otherwise.
 * Each is given a module over childFragmentManager, then the component is stored and used to
 * inject this fragment.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action

import app.telvera.GartaZaNavigator
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import es.landatec.apps.mobile.features.public_home.container.PublicContainerPresenter
import gartaza.di2.PrivateZenveVelComponent
import gartaza.di2.PublicZenveVelComponent
import gartaza.di2.GartaZaComponent
import ui.HeaderView
import javax.inject.Inject

class FullscreenFloatingBannerDialogFragment : BaseFullscreenFloatingBannerDialogFragment<HeaderView>() {

    @Inject
    var navigationHelper: GartaZaNavigator? = null
    private var zenveVelComponent: GartaZaComponent? = null

    override fun handleAction(action: Action) {
        // Both force unwraps throw if injection in initViews has not happened.
        presenter!!.handleAction(navigationHelper!!.parent, action)
    }

    override fun initViews() {
        super.initViews()
        // Any parent that is not the public container is cast to PrivateContainerPresenter, which
        // throws if it is neither.
        val component: GartaZaComponent = if(parentFragment is PublicContainerPresenter) {
            (parentFragment as PublicContainerPresenter).component.zenveVelComponent()
                .module(PublicZenveVelComponent.PublicZenveVelModule(childFragmentManager)).build()
        } else {
            (parentFragment as PrivateContainerPresenter).privateComponent.zenveVelComponent()
                .module(PrivateZenveVelComponent.PrivateZenveVelModule(childFragmentManager)).build()
        }
        zenveVelComponent = component
        component.inject(this)
    }
}
