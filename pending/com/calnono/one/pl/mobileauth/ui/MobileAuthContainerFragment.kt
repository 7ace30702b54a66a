/*
 * Hosts the mobile authorization flow and turns its view-model state and events into loaders,
 * navigation, error screens and status reports. Dependencies are injected in onAttach, so every
 * injected field and the lazily built view models are usable only after it runs. onViewCreated
 * sets up the toolbar, then starts collectors for the view model's state and events and for the
 * verification sheet's events. Outcomes reach the caller through
 * transactionHandler.onStatusChanged, which gets FAILED or BACK and is cleared in onDestroy. The
 * window is marked secure between onStart and onStop.
 */
package com.calnono.one.pl.mobileauth.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.domain.velrero.tagging.VelreRoTag
import com.calnono.one.pl.domain.mobileauth.PolandMobileAuthTransactionStatus
import com.calnono.one.pl.mobileauth.domain.model.MobileAuthViewInvoker
import com.calnono.one.pl.mobileauth.ui.databinding.FragmentMobileAuthContainerBinding
import com.calnono.one.pl.mobileauth.ui.feature.MobileAuthSheetHost
import com.calnono.one.pl.mobileauth.ui.feature.model.MobileAuthBottomSheetType
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.type.animation.AnimationType
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import app.ui.lifecycle.BackPressHandler
import component.ComponentProvider
import navigation11.BackNavigable
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.mobileauth.navigation.MobileAuthNavigator
import app.mobileauth2.MobileAuthStateHolder
import app.pl.mobileauth.MobileAuthStatusHandler
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.util.android.SecureWindowManager
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import pl.vellato.di.MobileAuthInjector

class MobileAuthContainerFragment : Fragment(R.layout.fragment_mobile_auth_container),
    BackPressHandler, BackNavigable, MobileAuthSheetHost {

    /**
     * lateinit fields filled by injector.inject in onAttach; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: MobileAuthNavigator
    @Inject
    lateinit var router: NavigationCommands
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var toolbarManager: GenericToolbarManager
    @Inject
    lateinit var loadingManager: LoadingFragmentManager
    @Inject
    lateinit var errorHandler: GlobalErrorHandler
    @Inject
    override lateinit var stringLoader: LocalizedStrings
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var screenTracker: SecureWindowManager
    /**
     * Its onStatusChanged callback receives FAILED from error and leave paths and BACK from back
     * presses; this fragment nulls it in onDestroy.
     */
    @Inject
    lateinit var transactionHandler: MobileAuthStatusHandler
    @Inject
    lateinit var backHandler: MobileAuthStateHolder

    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentMobileAuthContainerBinding::class.java,
    )
    private val binding: FragmentMobileAuthContainerBinding by bindingDelegate
    /**
     * Built lazily with the injected factory, so the first access must come after onAttach.
     */
    private val viewModel: MobileAuthContainerViewModel by viewModels { viewModelFactory }
    /**
     * Uses the default factory, scoped to this fragment; its events are collected in onViewCreated
     * and routed to handleBottomSheetEvent.
     */
    override val sheetViewModel: VerificationSheetViewModel by viewModels()

    /**
     * If there are no arguments this passes null; if the key is missing Bundle.getLong yields 0L.
     */
    private fun setAuthorizationExpireTime() {
        viewModel.setUserId(arguments?.getLong(AUTHORIZATION_EXPIRE_TIME_TAG))
    }

    /**
     * Only primary clicks from sheets whose key contains the given substring are handled. FAILED
     * is reported first, but dismissFragment does nothing while hasError is true, so with an error
     * the status is sent and the fragment stays.
     */
    private fun handleBottomSheetEvent(event: VerificationSheetViewModel.VerificationEvent) {
        val isMobileAuthSheet = event.key.contains("MobileAuthBottomSheetFragment")
        if (isMobileAuthSheet && event is VerificationSheetViewModel.VerificationEvent.PrimaryClickEvent) {
            if (viewModel.hasError || viewModel.blikBeforeLogin) {
                transactionHandler.onStatusChanged?.invoke(PolandMobileAuthTransactionStatus.FAILED)
            }
            dismissFragment()
        }
    }

    private fun hideToolbarAndResetExpiry() {
        toolbarManager.toolbar?.visibility = View.GONE
        viewModel.setUserId(arguments?.getLong(AUTHORIZATION_EXPIRE_TIME_TAG))
    }

    /**
     * Hides the loading overlay owned by this fragment.
     */
    private fun showLoader() {
        loadingManager.hideLoading(this)
    }

    /**
     * Checks what currently fills fragment_container in the parent manager: if it is a
     * MobileAuthContainerFragment the navigator pops, otherwise the confirm screen opens with no
     * animation.
     */
    private fun popBackStack() {
        val previous = parentFragmentManager.findFragmentById(R.id.fragment_container)
        if (previous is MobileAuthContainerFragment) {
            navigator.popBackStack()
        } else {
            navigator.openMobileAuthConfirm(AnimationType.NONE)
        }
    }

    /**
     * Both collectors run in the fragment's lifecycleScope; flowWithLifecycle pauses collection
     * below STARTED.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    when (state) {
                        is MobileAuthContainerViewModel.ViewState.Loading -> {
                            // true shows a cancellable loader; false hides any loader.
                            if (state.showLoading) {
                                onLoadingRequested()
                            } else {
                                onShowLoader()
                            }
                        }
                    }
                }
        }

        // ChallengeLoaded pops or opens confirm, LocalError opens the error screen, GlobalError
        // reports FAILED and routes by type, ValsarexRequested hides the toolbar and calls
        // setUserId, and BlikRequested only calls setUserId.
        lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(lifecycle)
                .collect { event ->
                    when (event) {
                        is MobileAuthContainerViewModel.MobileAuthEvent.ChallengeLoaded -> onBackRequested()
                        is MobileAuthContainerViewModel.MobileAuthEvent.LocalError -> onCloseRequested()
                        is MobileAuthContainerViewModel.MobileAuthEvent.GlobalError -> onGlobalError(event.error)
                        MobileAuthContainerViewModel.MobileAuthEvent.ValsarexRequested -> onSessionExpired()
                        MobileAuthContainerViewModel.MobileAuthEvent.BlikRequested -> onExpireTimeReady()
                    }
                }
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()

        // With no child fragments the view is being created for the first time rather than
        // restored, so accessType starts only then; it is launched in viewModelScope and outlives
        // the view.
        if (!childFragmentManager.hasFragments()) {
            viewModel.accessType.launchIn(viewModel.viewModelScope)
        }

        val events = sheetViewModel.events
        // Tied to the view lifecycle, so sheet events stop being handled once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    handleBottomSheetEvent(event)
                }
        }
    }

    /**
     * Close and back listeners are registered with this fragment as owner: close calls
     * dismissFragment, back goes through handleLeaveRequest.
     */
    private fun setupToolbar(): GenericToolbar? {
        val manager = toolbarManager
        StatusBarStyler.setLightStatusBar(cb(), true)
        with(manager) {
            attachToolbar(binding.toolbar)
            configureToolbar()
            return getToolbar()?.apply {
                manager.setCloseListener(this@MobileAuthContainerFragment) { onToolbarCloseClicked() }
                manager.setBackListener(this@MobileAuthContainerFragment) { onToolbarBackClicked() }
                title = getString(ResourceIds2.mobileAuthorizationTitle)
                setCloseButtonContentDescription(getString(ResourceIds2.closeButtonDescription))
                setBackButtonContentDescription(getString(ResourceIds2.backButtonDescription))
            }
        }
    }

    private fun showLeaveConfirmation() {
        showBottomSheet(this, MobileAuthBottomSheetType.LEAVE)
    }

    /**
     * Without valsarexAuth the leave sheet is shown and nothing else happens. Otherwise it acts
     * like a primary sheet click, reporting FAILED when there is an error or blikBeforeLogin and
     * then dismissing.
     */
    private fun handleLeaveRequest() {
        trackExitEvent()
        if (!viewModel.valsarexAuth) {
            showLeaveConfirmation()
            return
        }
        if (viewModel.hasError || viewModel.blikBeforeLogin) {
            transactionHandler.onStatusChanged?.invoke(PolandMobileAuthTransactionStatus.FAILED)
        }
        dismissFragment()
    }

    /**
     * Cancelling the loader hides it through showLoader.
     */
    private fun showLoadingWithCancel() {
        loadingManager.showFlameLoading<Any>(
            this,
            onCancel = {
                onLoadingCancelled()
            },
        )
    }

    /**
     * Only the CHANGE_MAGIC invoker sends the exit event; every other invoker is tracked silently.
     */
    private fun trackExitEvent() {
        when (viewModel.viewInvoker) {
            MobileAuthViewInvoker.CHANGE_MAGIC -> {
                analyticsTracker.trackEvent(
                    CHANGE_PASSWORD_MOBILE_AUTHORIZATION_PATH,
                    VelreRoTag.MobileAuthorization.Event.CLICK_EXIT.eventName
                )
            }

            else -> {}
        }
    }

    /**
     * FAILED is always reported first. SILENT skips the global handler and opens the mobile auth
     * error screen; other types go to errorHandler.
     */
    private fun onGlobalError(globalError: GlobalErrorType) {
        transactionHandler.onStatusChanged?.invoke(PolandMobileAuthTransactionStatus.FAILED)
        if (globalError == GlobalErrorType.SILENT) {
            closeFlow()
        } else {
            errorHandler.handleError(this, globalError)
        }
    }

    private fun onToolbarCloseClicked() {
        dismissFragment()
    }

    private fun onToolbarBackClicked() {
        handleLeaveRequest()
    }

    private fun onBackRequested() {
        popBackStack()
    }

    private fun onCloseRequested() {
        closeFlow()
    }

    private fun onSessionExpired() {
        hideToolbarAndResetExpiry()
    }

    private fun onShowLoader() {
        showLoader()
    }

    private fun onLoadingRequested() {
        showLoadingWithCancel()
    }

    private fun onExpireTimeReady() {
        setAuthorizationExpireTime()
    }

    private fun onLoadingCancelled() {
        showLoader()
    }

    /**
     * While viewModel.hasError is true this is a no-op; otherwise the fragment is popped if it is
     * added.
     */
    private fun dismissFragment() {
        if (!viewModel.hasError) {
            this.popBackStackIfAdded()
        }
    }

    private fun closeFlow() {
        navigator.openMobileAuthError()
    }

    override fun getFragmentNavigator(): FragmentNavigator = navigator

    /**
     * Always returns true, so the back press is consumed here. BACK is reported only when
     * blikBeforeLogin; the run is then marked and the whole module closed.
     */
    override fun handlesBackPress(): Boolean {
        if (viewModel.blikBeforeLogin) {
            transactionHandler.onStatusChanged?.invoke(PolandMobileAuthTransactionStatus.BACK)
        }
        backHandler.markMobileAuthWasRun()
        router.closeModule()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? MobileAuthInjector }
            ?: run {
                val simpleName = MobileAuthInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Injection must come before observeChildFragmentManager, because getFragmentNavigator
        // returns the injected navigator.
        injector.inject(this)
        getFragmentNavigator().observeChildFragmentManager(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback stops any status report after this fragment is destroyed.
        transactionHandler.onStatusChanged = null
    }

    override fun onStart() {
        super.onStart()
        // Enabled in onStart and disabled in onStop, so secure mode matches the started period.
        screenTracker.enableSecureScreen(cb())
    }

    override fun onStop() {
        super.onStop()
        screenTracker.disableSecureScreen(cb())
    }

    companion object {
        /**
         * Bundle key for the Long argument passed to viewModel.setUserId.
         */
        private const val AUTHORIZATION_EXPIRE_TIME_TAG = "AUTHORIZATION_EXPIRE_TIME_TAG"
        private const val CHANGE_PASSWORD_MOBILE_AUTHORIZATION_PATH = "/change_password/mobile_authorization"
    }
}
