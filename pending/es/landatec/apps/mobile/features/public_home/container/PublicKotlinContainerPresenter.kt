/*
 * Runs the public container screen by connecting shared view models and app-wide event streams to
 * this fragment's view. When the view is created, it registers with the global error manager and
 * starts five collectors bound to the view lifecycle: navigation, offer, stopped-event,
 * public-file state and logout-reason streams. Public-file load states show or hide loading and
 * start the shared initializer and public variables. Logout-reason events become toasts, and
 * closing such a toast logs out. A refresh resets the process and reapplies the environment code
 * to the header, image base URL and theme.
 */
package es.landatec.apps.mobile.features.public_home.container

import accessibility.toAnnotatedString
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.navigation.common.ui.viewmodel.PublicNavigationViewModel
import com.calnono.one.presentation.logoutreason.LogoutReasonViewModel
import com.calnono.one.presentation.logoutreason.LogoutReasonViewModel.LogoutReasonViewModelEvent.Error as LogoutReasonViewModelErrorEvent
import com.calnono.one.presentation.logoutreason.LogoutReasonViewModel.LogoutReasonViewModelEvent.Info as LogoutReasonViewModelInfoEvent
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.navigation.backstack.BackStackScope
import com.calnono.one.presentation.publicfiles.PublicFilesViewModel
import com.calnono.one.presentation.gartaza.PublicZenveVelViewModel
import ui.resources2.DrawableIds
import app.events6.StoppedEvent
import app.dorsadex.JallaRelInitializer
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation26.findBackHandler
import resources.StringIds

class PublicKotlinContainerPresenter : PublicContainerPresenter() {

    /**
     * These four view models are scoped to the activity, so other fragments of the same activity
     * share them; each is resolved on first access, which must happen while the fragment is
     * attached.
     */
    private val navigationViewModel by lazy { activityViewModels<PublicNavigationViewModel> { viewModelFactory }.value }
    private val publicFilesViewModel by lazy { activityViewModels<PublicFilesViewModel> { viewModelFactory }.value }
    private val zenveVelViewModel by lazy { activityViewModels<PublicZenveVelViewModel> { viewModelFactory }.value }
    private val sharedViewModel by lazy { activityViewModels<JallaRelInitializer> { viewModelFactory }.value }
    /**
     * This one is scoped to the fragment, unlike the four above, so logout-reason state lasts only
     * as long as this fragment.
     */
    private val logoutReasonViewModel by lazy { viewModels<LogoutReasonViewModel> { viewModelFactory }.value }

    override fun onViewCreated() {
        super.onViewCreated()
        // The collectors started by observeAll use viewLifecycleOwner, so they can only start
        // here, after the view exists.
        registerPresenter()
        observeAll()
    }

    override fun setupViews() {
        zenveVelViewModel.resetProcess()
    }

    /**
     * The refresh waits 400 ms off the main thread and then switches to main; isAdded is checked
     * after the wait because the fragment may have been detached during it.
     */
    override fun loadMenu() {
        if (coreConfig.isMenuEnabled) {
            lifecycleScope.launch(Dispatchers.Default) {
                delay(400L)
                withContext(Dispatchers.Main) {
                    if (isAdded) navigator.refreshMenu()
                }
            }
        } else {
            publicContainerView.hideMenu()
        }
    }

    override fun refreshContent() {
        publicFilesViewModel.load()
    }

    /**
     * This also runs on every StoppedEvent from the core event bus, not only on an explicit
     * refresh.
     */
    override fun onRefresh() {
        super.onRefresh()
        zenveVelViewModel.resetProcess()
        getPublicFilesEnvironments()
    }

    private fun registerPresenter() {
        globalErrorFragmentManager.register(this)
    }

    private fun observeAll() {
        observeNavigationEvents()
        observeGartaZaEvents()
        observeCoreEventBus()
        observePublicFiles()
        observeLogoutReason()
    }

    /**
     * Error events use the decorated title or, failing that, errorMessage; if both are null, no
     * toast is shown. Info events fall back to infoMessage separately for the title and the text,
     * so if the decorator returns null for both, infoMessage appears as both title and label.
     */
    private fun observeLogoutReason() {
        logoutReasonViewModel.events
            .onEach { event ->
                when (event) {
                    is LogoutReasonViewModelErrorEvent -> {
                        val logoutMessage = logoutMessageDecorator.decorateLogoutTitle(event.reason)
                            ?: event.errorMessage
                        logoutMessage?.let { showToast(event.reason, DrawableIds.errorIcon, it) }
                    }

                    is LogoutReasonViewModelInfoEvent -> {
                        val decoratedText = logoutMessageDecorator.decorateLogoutMessage(event.reason) ?: event.infoMessage
                        val decoratedTitle = logoutMessageDecorator.decorateLogoutTitle(event.reason) ?: event.infoMessage
                        decoratedTitle?.let {
                            showToast(event.reason, DrawableIds.infoIcon, it, decoratedText)
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * flowWithLifecycle collects only while the view is at least STARTED; stopped events emitted
     * below that state reach onRefresh only if the bus replays them.
     */
    private fun observeCoreEventBus() {
        coreEventBus.observe()
            .filterIsInstance<StoppedEvent>()
            .onEach { onRefresh() }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Navigation events are dropped unless the back stack's current scope is PUBLIC, so only
     * events raised for this scope are handled here.
     */
    private fun observeNavigationEvents() {
        globalNavigatorObservable.observe()
            .filter { backStackObservable.currentScope() == BackStackScope.PUBLIC }
            .onEach { navigationViewModel.handleNavigation(navigator, it.navigation, it.navigationData) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Any error from the use case is swallowed, so the header, image base URL and theme keep their
     * previous values; the second element of each emitted pair is ignored.
     */
    private fun getPublicFilesEnvironments() {
        lifecycleScope.launch {
            publicFilesEnvironmentsUseCase.prepare()
                .catch {}
                .collect { (environment, _) ->
                    header.setTitle(environment.code)
                    ImageLoader.setBaseUrl(environment.code)
                    backgroundThemeManager.updateTheme(environment.code)
                }
        }
    }

    /**
     * AppConfigFinished shows loading and initializes the shared initializer; AllFinished hides
     * loading and loads public variables only if the fragment is still added. An error reaching
     * the catch ends this collection silently.
     */
    private fun observePublicFiles() {
        publicFilesViewModel.state
            .onEach {
                when (it) {
                    LoadPublicFilesUseCase.LoadState.AppConfigFinished -> {
                        publicContainerActions.showLoading()
                        sharedViewModel.initialize()
                    }

                    LoadPublicFilesUseCase.LoadState.AllFinished -> {
                        publicContainerActions.hideLoading()
                        if (isAdded) zenveVelViewModel.loadPublicVars()
                    }
                }
            }
            .catch {}
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each event's fields are copied one-to-one into an OfferInput, and the offer opens through
     * the current navigator; unlike the other collectors, this one has no lifecycle gate beyond
     * the view scope.
     */
    private fun observeGartaZaEvents() {
        gartaZaNavigatorObservable.observe()
            .onEach { gartaZaNavigatorObservableModel ->
                legacyZenveVelActionManager.openOffer(
                    navigator,
                    OfferInput(
                        offerId = gartaZaNavigatorObservableModel.offerId,
                        location = gartaZaNavigatorObservableModel.location,
                        closeOffer = gartaZaNavigatorObservableModel.isCloseOffer,
                        params = gartaZaNavigatorObservableModel.params,
                    ),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The content description joins title and message: title "Session ended" with message "Sign in
     * again" gives "Session ended, Sign in again"; without a title, it is just the message.
     */
    override fun showToast(
        logoutCasesType: LogoutCasesType,
        iconRes: Int,
        message: CharSequence,
        title: CharSequence?,
    ) {
        val toastUiModel = ToastDataBuilder().apply {
            toastIcon = ToastIconBuilder().apply { icon = FlameImage.Resource(iconRes) }.build()
            this.title = title?.toAnnotatedString()
            label = message.toAnnotatedString()
            onBackStackEvent = {}
        }.build()
        val accessibility = ToastAccessibilityBuilder().apply {
            setToastContentDescription(
                title?.let { "$title, $message" } ?: message.toString())
            setCloseIconContentDescription(requireContext().getString(StringIds.closeToastDescription).toString())
            setImportantForAccessibility(true)
        }.build()
        val interactions = ToastInteractionBuilder().apply {
            // Closing the toast logs out with the same logout case type that produced it.
            onCloseClick = { publicContainerActions.logout(logoutCasesType) }
        }.build()
        FlameToastManager.show(
            fragment = this,
            accessibility = accessibility,
            data = toastUiModel,
            interaction = interactions,
        )
    }

    override fun hideToolbar() {
        super.hideToolbar()
        // Hiding the toolbar asks the logout-reason view model to check for a reason, and its
        // events then arrive in observeLogoutReason.
        logoutReasonViewModel.checkLogoutReason()
    }

    /**
     * This always returns true at once; the real decision runs later in presenterScope. A child
     * back handler is asked first, and checkNavigation runs when there is no handler or it does
     * not return true.
     */
    override fun processNavigation(): Boolean {
        presenterScope.launch {
            val handler = findBackHandler(childFragmentManager)
            if (handler?.processNavigation() != true) {
                navigationViewModel.checkNavigation(navigator)
            }
        }
        return true
    }
}
