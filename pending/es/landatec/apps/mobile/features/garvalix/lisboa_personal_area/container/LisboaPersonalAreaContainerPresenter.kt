/*
 * Presenter for the personal area container fragment. createViewHolder stores the view first.
 * injectFeature then builds the subcomponent from the parent fragment's PrivateHomeComponent,
 * passing this fragment's child fragment manager, and injects this presenter and the view. On the
 * first data load it shows a spinner and initialises the language through LocaleManager. Once that
 * finishes, it hides the spinner and opens the NorteTo screen through the navigator. Toolbar
 * clicks from the view arrive through Listener and go to the navigator or a message.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container

import app.common.view.showGoMessage
import app.di.privatehome.PrivateHomeComponent
import app.featureflag.FeatureFlagReader
import app.resids.ResourceIds
import com.calnono.one.locale.ui.LocaleManager
import es.landatec.apps.mobile.android.base.presenters.BaseContainerPresenter
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import javax.inject.Inject
import ui.header.StickyMarker

class LisboaPersonalAreaContainerPresenter :
    BaseContainerPresenter<StickyMarker, LisboaPersonalAreaNavigator>(),
    LisboaPersonalAreaContainerView.Listener {

    /**
     * Set only in createViewHolder, which must run before injectFeature reads it at the second
     * inject call.
     */
    private lateinit var view: LisboaPersonalAreaContainerView
    @Inject
    lateinit var navigator: LisboaPersonalAreaNavigator
    @Inject
    lateinit var localeManager: LocaleManager
    @Inject
    lateinit var analytics: FeatureFlagReader

    lateinit var component: LisboaPersonalAreaComponent

    override val layoutId: Int
        get() = ResourceIds.fragmentContainer

    /**
     * Requires the parent fragment to be a PrivateContainerPresenter; any other parent, or none,
     * makes the cast throw.
     */
    val privateComponent: PrivateHomeComponent
        get() = (parentFragment as PrivateContainerPresenter).component

    override fun injectFeature() {
        super.injectFeature()

        component = privateComponent.lisboaPersonalAreaComponent()
            .module(LisboaPersonalAreaComponent.Module(childFragmentManager))
            .build()

        component.inject(this)
        component.inject(this.view)
    }

    override fun createViewHolder() = LisboaPersonalAreaContainerView(this).also {
        this.view = it
    }

    override fun loadViewData() {
        super.loadViewData()
        // Only runs when loadedData is null, so the language setup and the NorteTo screen opening
        // are skipped once data exists.
        if (loadedData == null) {
            showLoading()
            localeManager.initLanguage(requireContext()) {
                hideLoading()
                // Runs in the initLanguage callback, so the child screen opens only after the
                // locale is ready.
                navigator.openNorteTo()            }
        }
    }

    override fun onSettingsClicked() {
        navigator.goBack()
    }

    override fun onBackClicked() {
        navigator.close()
    }

    override fun onHelpClicked() {
        navigator.goBack()
    }

    override fun onInfoClicked() {
        showGoMessage()
    }

    /**
     * Always returns true, so the back press never passes beyond this container. When the base
     * class does not handle it, the navigator steps back.
     */
    override fun handlesBackPress(): Boolean {
        var handled: Boolean = super.handlesBackPress()
        if (!handled) {
            navigator.goBack()
        }
        return true
    }
}
