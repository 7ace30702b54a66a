/*
 * Hosts the tips screens inside either the public or the private home and chooses its wiring from
 * the parent fragment. injectDependencies builds the matching tips component around the child
 * fragment manager and injects both this presenter and its view, so navigator is usable only after
 * that step. The view reports toolbar taps through ActionListener, and the home list reports
 * section picks through TipsHomePresenter.Listener; each is forwarded to navigator.
 */
package es.landatec.apps.mobile.features.shared.tips.container

import app.resids.ResourceIds
import es.landatec.apps.mobile.android.base.presenters.BaseContainerPresenter
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import es.landatec.apps.mobile.features.public_home.container.PublicContainerPresenter
import es.landatec.apps.mobile.features.shared.tips.TipsHomePresenter
import javax.inject.Inject
import presenter.DebouncedClickPresenter
import teldavo.TeldaVoComponent
import ui.header.StickyMarker

class TipsContainerPresenter : BaseContainerPresenter<StickyMarker, TipsContainerNavigator>(), TipsContainerView.ActionListener, TipsHomePresenter.Listener {

    @Inject
    lateinit var navigator: TipsContainerNavigator

    /**
     * Set in createView and later handed to the component for injection.
     */
    private var view: TipsContainerView? = null

    lateinit var component: TeldaVoComponent

    override fun onFirstLoad() {
        super.onFirstLoad()

        // With no data on first load, finish fills fragment_container with the home list, so a
        // start without data opens on that list.
        if (data == null) {
            navigator.finish()
        }
    }

    override fun onFirstAction() {
        navigator.goBack()
    }

    override fun onSecondAction() {
        navigator.resetNavigation()
    }
    /**
     * Returning true marks the back press as handled here, after goBack has been called.
     */
    override fun onBackPressed(): Boolean {
        navigator.goBack()
        return true
    }

    // -----------------------------------------------------------
    // Setup & Configuration
    // -----------------------------------------------------------

    override fun injectDependencies() {
        super.injectDependencies()

        // The parent must be a PublicContainerPresenter or a PrivateContainerPresenter; any other
        // parent fails the cast with ClassCastException. Passing childFragmentManager keeps the
        // tips fragments inside this presenter.
        component = if (parentFragment is PublicContainerPresenter) {
            (parentFragment as PublicContainerPresenter).component
                .tipsComponent()
                .module(PublicTipsComponent.PublicTipsModule(childFragmentManager))
                .build()
        } else {
            (parentFragment as PrivateContainerPresenter).privateComponent
                .tipsComponent()
                .module(PrivateTipsComponent.PrivateTipsModule(childFragmentManager))
                .build()
        }

        component.inject(this)
        component.inject(view)
    }

    // ----------------------------------------------------------
    // navigation
    // ----------------------------------------------------------
    override fun openSection(sectionIndex: Int) {
        navigator.showSection(sectionIndex)
    }

    // ----------------------------------------------------------
    // BaseContainerPresenter Methods
    // ----------------------------------------------------------
    override fun getContainerId() = ResourceIds.fragment_container

    override fun createView(): DebouncedClickPresenter<*> {
        return TipsContainerView(this).apply {
            this@TipsContainerPresenter.view = this
        }
    }
}
