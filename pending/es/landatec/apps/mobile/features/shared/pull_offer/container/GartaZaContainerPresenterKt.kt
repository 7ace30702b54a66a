/*
 * Abstract container presenter for the pull offer flow that fills its own navigator, tracker and
 * router fields as well as those of actionInjector. injectFeature() chooses the public or private
 * parent component by the parent fragment's type, builds a component around the child
 * FragmentManager, then injects this presenter and after it actionInjector.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container

import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.mobile.android.base.presenters.BaseContainerPresenter
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import es.landatec.apps.mobile.features.public_home.container.PublicContainerPresenter
import javax.inject.Inject
import gartaza.di2.PrivateZenveVelComponent
import gartaza.di2.PublicZenveVelComponent
import gartaza.di2.GartaZaComponent
import app.telvera.GartaZaNavigator
import app.zenvevel.flow.GartaZaPresenter

abstract class GartaZaContainerPresenterKt : BaseContainerPresenter<Any?, GartaZaNavigator?>() {
    @Inject
    lateinit var gartaZaNavigator: GartaZaNavigator

    @Inject
    lateinit var gartaZaTracker: GartaZaPresenter

    @Inject
    lateinit var router: NavigationCommands

    lateinit var component: GartaZaComponent
    protected lateinit var actionInjector: GartaZaContainerView

    protected override fun injectFeature() {
        super.injectFeature()
        // A parent that is not a PublicContainerPresenter is treated as private, and a parent of
        // neither type makes the cast throw.
        if (getParentFragment() is PublicContainerPresenter) {
            component = (getParentFragment() as PublicContainerPresenter).getComponent().zenveVelComponent()
                .module(PublicZenveVelComponent.PublicZenveVelModule(getChildFragmentManager()))
                .build()
        } else {
            component = (getParentFragment() as PrivateContainerPresenter).getComponent().zenveVelComponent()
                .module(PrivateZenveVelComponent.PrivateZenveVelModule(getChildFragmentManager()))
                .build()
        }
        component.inject(this)
        // actionInjector is lateinit and is not set in this class, so a subclass must assign it
        // before injectFeature() runs.
        component.inject(actionInjector)
    }
}
