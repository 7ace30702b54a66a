/*
 * Runs the confirmation step of a transfer-to-phone flow as a Compose screen. It reads the form
 * model from the injected PhoneTransferViewModel and passes it to CyveRenV2ConfirmationViewModel
 * at creation, on confirm click and when the OAP host closes. The screen view model sends one-shot
 * events that the fragment collects while its view is started and turns into OperativeView
 * navigation, a single-button sheet or the global error handler. A second event stream from
 * VerificationSheetViewModel handles the stay/exit choice of the exit sheet. Injection in onAttach
 * must come before any view model is read, because their factories are injected fields.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.blik.ui.PhoneTransferViewModel
import blik.showBlikExitSheet
import blik.showSingleButtonSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.extension.hide
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy as createOperativeViewModelLazy
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation.state.CyveRenV2ConfirmationViewEvent
import com.calnono.one.pl.ui.extension.setAccessibilityTitle
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import com.calnono.one.pl.ui.operative.OapHost
import operative.flow.OperativeState
import operative.operativeViewModels
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Sent as properties with each screen-view event in trackScreenAnalytics.
 */
private const val STEP_NUMBER = "3"
private const val PAGE_NAME = "BLIK transfer - confirmation"
private const val PATH = "/blik/transfer/confirmation"

class CyveRenV2ConfirmationFragment :
    OapComposeFragment(),
    OapHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var phoneTransferFactory: PhoneTransferViewModel.Factory

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Fragment-scoped and created lazily with the injected factory, so it is first read in
     * onCreate, after onAttach has injected.
     */
    private val viewModel by viewModels<CyveRenV2ConfirmationViewModel> {
        viewModelFactory
    }

    /**
     * Its styledFormModel is the form data every call to the screen view model in this class is
     * built from.
     */
    private val operativeViewModel by operativeViewModels<PhoneTransferViewModel> {
        phoneTransferFactory.create(it)
    }

    /**
     * Uses the default factory; its events are collected in onViewCreated and routed to
     * handleAbortConfirmationAlertEvent.
     */
    private val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    /**
     * Built lazily from the store and default factory returned by cb(), so nothing is resolved
     * until the first navigation call.
     */
    private val operativeView: OperativeView by createOperativeViewModelLazy(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context provides the component that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a BlikComponent; attaching fails fast instead of leaving the lateinit
                // fields unset.
                val simpleName = BlikComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // From here all lateinit fields are set, which the lazy view models rely on.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException if the form model is null, and runs again whenever the
        // fragment is recreated.
        viewModel.updateForm(requireNotNull(operativeViewModel.styledFormModel))
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so a screen view is tracked each time the fragment resumes, not only
        // on first display.
        trackScreenAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[BLIK_TRANSFER_TO_PHONE_V2] Loaded confirmation screen")
        view.setAccessibilityTitle(localizedStrings.getString(ResourceIds.blikTransferConfirmationTitle))
        setupToolbar()
        observeViewModel()
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // coroutine ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            verificationSheetViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect(::handleAbortConfirmationAlertEvent)
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Each new state triggers recomposition of the view below.
        val viewState by viewModel.state.collectAsStateWithLifecycle()

        CyveRenV2ConfirmationView(
            amount = viewState.amount,
            recipient = viewState.recipient,
            phoneNumber = viewState.phoneNumber,
            title = viewState.title,
            onConfirmButtonClick = ::onConfirmButtonClick
        )
    }

    /**
     * When the OAP flow finishes, the user goes back a step.
     */
    override fun onOapFinished() {
        operativeView.back()
    }

    /**
     * When the OAP flow closes, the transfer is confirmed with the current form model.
     */
    override fun onOapClosed() {
        viewModel.confirmTransfer(requireNotNull(operativeViewModel.styledFormModel))
    }

    private fun setupToolbar(): OneTopBar? {
        // The progress bar is hidden and closable mode is set before the toolbar is configured; if
        // currentToolbar() is null, no title or listeners are set and null is returned.
        return with(oneTopBarManager) {
            progressBarHolder.progressBar?.hide()
            setClosableMode()
            currentToolbar()?.apply {
                setTitle(localizedStrings.getString(ResourceIds.blikTransferConfirmationTitle))
                setBackButtonContentDescription(localizedStrings.getString(ResourceIds.backButtonDescription))
                setTextsScaled(false)
                setInfoIconVisible()
                // Listeners are registered with this fragment as owner.
                setBackClickListener(this@CyveRenV2ConfirmationFragment) {
                    onBackButtonClick()
                }
                setCloseClickListener(this@CyveRenV2ConfirmationFragment) {
                    onCloseButtonClick()
                }
                setupOneTopBar(this)
            }
        }
    }

    private fun onBackButtonClick() {
        Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Back button")
        operativeView.back()
    }

    private fun onCloseButtonClick() {
        Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Close button")
        // The exit click is logged under PATH before the sheet opens; in this class the flow is
        // cancelled only from the sheet's secondary action.
        analytics.trackEvent(
            path = PATH,
            eventLabel = "click_exit"
        )
        showBlikExitSheet(analytics, localizedStrings)
    }

    private fun onConfirmButtonClick() {
        Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Confirm button")
        analytics.trackEvent(
            path = PATH,
            eventLabel = "click_send_transfer"
        )
        // The result comes back asynchronously as a view event handled in handleEvent.
        viewModel.fetchScaScenario(requireNotNull(operativeViewModel.styledFormModel))
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect(::handleEvent)
        }
    }

    /**
     * The primary action keeps the user here and only closes the dialog; the secondary action ends
     * the whole operative as Cancelled. Both log under the exit path, not PATH.
     */
    private fun handleAbortConfirmationAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                analytics.trackEvent(
                    path = "/blik/transfer/exit",
                    eventLabel = "click_stay"
                )

                verificationSheetViewModel.closeDialog()
            }

            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                analytics.trackEvent(
                    path = "/blik/transfer/exit",
                    eventLabel = "click_exit"
                )
                operativeView.endWith(OperativeState.Cancelled())
            }
        }
    }

    private fun handleEvent(event: CyveRenV2ConfirmationViewEvent) {
        // Summary and SCA events move the operative forward, a limit breach shows a single-button
        // message, and errors go to the global handler with this fragment as host.
        when (event) {
            is CyveRenV2ConfirmationViewEvent.NavigateToSummaryEffect -> {
                operativeView.next()
            }

            is CyveRenV2ConfirmationViewEvent.NavigateToScaEffect -> operativeView.showScenario(event.scaScenarioModel)
            is CyveRenV2ConfirmationViewEvent.LimitExceededEffect -> showSingleButtonSheet(localizedStrings, ResourceIds.limitExceededMessage)
            is CyveRenV2ConfirmationViewEvent.ErrorEffect -> globalErrorHandler.handleError(this, event.errorType)
        }
    }

    /**
     * Called from onResume with the fixed step number and page name.
     */
    private fun trackScreenAnalytics() {
        analytics.trackScreen(
            path = PATH,
            properties = mapOf(
                "page_name" to PAGE_NAME,
                "stepNumber" to STEP_NUMBER
            )
        )
    }
}
