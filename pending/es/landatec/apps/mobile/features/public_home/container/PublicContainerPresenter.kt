/*
 * Base presenter for the public home container. It builds a PublicHomeComponent from the child
 * fragment manager and the container view, injects its own fields from it, and on first view
 * creation shows loading and opens the ZenveVel container through the navigator. Back presses go
 * first to the navigator, which may close an open drawer, then to the base presenter, then to the
 * child back stack, and finally close the container. Subclasses supply view setup, listeners,
 * content refresh and toasts, and refreshContent runs on every resume.
 */
package es.landatec.apps.mobile.features.public_home.container

import app.navigation26.BackHandler
import com.calnono.one.domain.tagging.PublicMenuTag.PublicMenu
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase
import com.calnono.one.error.ui.GlobalErrorFragmentManager
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.navigation.NavigationEventSource
import com.calnono.one.presentation.navigation.GartaZaEventSource
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import currency.format.CurrencyFormatOptions
import presenter.DebouncedClickPresenter as ViewDelegate
import es.landatec.apps.mobile.android.base.presenters.BaseContainerPresenter
import ui.header.StickyMarker
import app.intent.IntentNavigator
import javax.inject.Inject
import offer.navigation.ZenveVelNavigation2
import publichome.PublicHomeComponent
import app.resids.ResourceIds

abstract class PublicContainerPresenter :
    BaseContainerPresenter<StickyMarker, PublicNavigator>(),
    PublicHomeContainer.Listener, BackHandler {

    @Inject
    lateinit var publicNavigator: PublicNavigator

    @Inject
    lateinit var globalNavigatorObservable: NavigationEventSource

    @Inject
    lateinit var legacyZenveVelActionManager: ZenveVelNavigation2

    @Inject
    lateinit var gartaZaNavigatorObservable: GartaZaEventSource

    @Inject
    lateinit var intentManager: IntentNavigator

    @Inject
    lateinit var backgroundThemeManager: BackgroundThemeManager

    @Inject
    lateinit var coreConfig: CurrencyFormatOptions

    @Inject
    lateinit var publicFilesEnvironmentsUseCase: GetPublicFilesEnvironmentsUseCase

    @Inject
    lateinit var coreEventBus: CoreEventBus

    @Inject
    lateinit var globalErrorFragmentManager: GlobalErrorFragmentManager

    @Inject
    lateinit var logoutMessageDecorator: LogoutMessageDecorator

    @Inject
    lateinit var publicContainerActions: PublicContainerActions

    @Inject
    lateinit var backStackObservable: BackStackObservable

    protected lateinit var publicContainerView: PublicHomeContainer

    protected override fun injectDependencies() {
        super.injectDependencies()
        // publicContainerView is lateinit and is assigned only in createViewHolder().
        // createViewHolder() must therefore run before this line, or reading the property throws.
        component = presenterComponent.publicHomeComponent()
            .module(PublicHomeComponent.PublicHomeModule(childFragmentManager, publicContainerView))
            .build().also {
                it.inject(this)
            }
    }

    abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun refreshContent()

    abstract fun showToast(
        logoutCasesType: LogoutCasesType,
        iconRes: Int,
        message: CharSequence,
        title: CharSequence? = null
    )

    override fun onMenuRequested() {
        trackScreen(PublicMenu.PUBLIC_MENU.screenName)
    }

    /**
     * Assigned only in injectDependencies, and the private setter keeps subclasses from replacing
     * it.
     */
    lateinit var component: PublicHomeComponent
        private set

    /**
     * All navigation in this class goes through this method rather than the field, so an override
     * redirects back handling and the initial screen as well.
     */
    open fun getNavigator(): PublicNavigator = publicNavigator

    override fun onViewCreated() {
        super.onViewCreated()
        // A null current fragment means the container is still empty, so loading, the initial
        // screen, listeners and views are set up only then; when a fragment is already present,
        // none of these calls run here.
        if (getCurrentFragment() == null) {
            loadingFragmentManager.show(this)
            hideToolbar()
            publicContainerActions.showLoading()
            getNavigator().openZenveVelContainer()
            setupListeners()
            setupViews()
        }
    }

    override fun getLayoutId(): Int = ResourceIds.fragment_public_container

    /**
     * Always returns true, so the press never reaches the host. For example, with the drawer
     * closed, super returning false and two child entries, one entry is popped; with zero entries
     * the navigator closes the container.
     */
    override fun onBackPressed(): Boolean {
        if (!getNavigator().consumeBackPress()) {
            if (!super.onBackPressed()) {
                childFragmentManager.run {
                    if (backStackEntryCount != 0) popBackStack() else getNavigator().close()
                }
            }
        }
        return true
    }

    open fun hideToolbar() {
        sessionManager.setToolbarVisible(false)
    }

    /**
     * Content is refreshed on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        refreshContent()
        handleBackPressed()
    }

    /**
     * Creating the holder also stores it in publicContainerView, which injectDependencies reads
     * when building the component module.
     */
    override fun createViewHolder(): ViewDelegate<*> =
        PublicHomeContainer(this).also { publicContainerView = it }

    /**
     * A refresh request is handled exactly like a resume refresh.
     */
    open fun onRefresh() = refreshContent()

}
