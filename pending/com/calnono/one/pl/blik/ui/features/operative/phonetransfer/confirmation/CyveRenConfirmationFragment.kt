/*
 * Runs the confirmation screen of a transfer to a phone number: it shows summary items from an
 * activity-scoped shared view model, and on confirm it passes the selected account, the confirmed
 * phone number and the transfer state to its own view model. That view model reports back through
 * two flows, `state` for the loading overlay and `events` for navigation, and `handleEvent` turns
 * each event into a controller step, a dialog or a call to the global error handler. The OAP host
 * callbacks end the same way: `onOapClosed` runs the transfer or steps back, and `onOapFinished`
 * steps back. Injection in `onAttach` must finish before any lifecycle method reads the `lateinit`
 * fields.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation

import abandon.showAbandonOperativeDialog
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import blikresources.BlikLayouts
import blikresources.BlikStrings
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.pl.blik.databinding.FragmentCyveRenConfirmationBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneTrackerTag.Abandon
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneTrackerTag.Confirmation
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenSharedViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.pl.ui.view.dialog.waitForCancellationDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.summary.SummaryDetailView
import app.blik.confirmation.CyveRenConfirmationViewState
import app.blik.confirmation.NavigationEvent
import injection.config.ComponentHolder
import dynatrace.DynatraceLogger
import app.logging3.screenLogger
import icons.Drawables
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import localization.LocalizedStringIds
import app.resources5.LocalizedStrings
import com.calnono.one.pl.ui.operative.OapHost
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.common.view.setGone
import app.viewmodel2.ViewModelFactory

/**
 * Acts as both an OAP screen and the `OapHost` that receives the close and finish callbacks
 * handled below.
 */
class CyveRenConfirmationFragment :
    OapFragment(BlikLayouts.fragment_blik_phone_transfer_confirmation),
    OapHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    /**
     * Scoped to this fragment, while `sharedViewModel` is scoped to the activity, so the selected
     * account, phone number and summary data stay shared with the other screens of the flow.
     */
    private val viewModel: CyveRenConfirmationViewModel by viewModels { viewModelFactory }

    private val sharedViewModel: CyveRenSharedViewModel by activityViewModels {
        viewModelFactory
    }

    private val dynatraceScreenLogger by screenLogger()

    /**
     * Lazy because `requireContext()` throws before attach. The first read happens in `bindViews`.
     */
    private val accessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    private val controller by operativeController()

    private val binding by FragmentViewBindingDelegate(this, FragmentCyveRenConfirmationBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(
            context
        )
        // Looks up the Dagger component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.provideComponent() }
            .filterIsInstance<BlikComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${BlikComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${BlikComponent::class.java.simpleName}>()`."
            )
        // Fills every `@Inject` field. `onViewCreated` and `onResume` read them later, and reading
        // one before this line would throw `UninitializedPropertyAccessException`.
        component.inject(this)
        dynatraceScreenLogger.logScreenLoaded("[BLIK_TRANSFER_TO_PHONE] Loaded confirmation screen")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen clears the
        // screen logger and reports a fresh screen view.
        dynatraceScreenLogger.clear()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindViews()
        // `flowWithLifecycle` collects only while the view is at least STARTED and restarts
        // collection when it becomes visible again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { renderState(it) }
        }
        // Collected in a coroutine separate from state, so a slow render never holds back
        // navigation events.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
        // If the user cancels the dialog, the operative ends with the `Ended` state rather than
        // `Abandon`.
        waitForCancellationDialog(onCancel = {
            controller.finishOperative(OperativeState.Ended())
        })
    }

    override fun onOapClosed() {
        // With no selected account the callback does nothing. With an account but no confirmed
        // number it steps back instead of running the transfer.
        val bankAccounts = sharedViewModel.selectedAccount ?: return
        val confirmedPhoneNumber = sharedViewModel.getConfirmedPhoneNumber()
        if (confirmedPhoneNumber != null) {
            viewModel.executeTransfer(
                state = sharedViewModel.getTransferState(),
                bankAccount = bankAccounts,
                confirmedPhoneNumber = confirmedPhoneNumber
            )
        } else {
            controller.back()
        }
    }

    override fun onOapFinished() {
        controller.back()
    }

    /**
     * Every branch either moves the flow on (summary, SCA) or keeps the user here behind a dialog
     * or the error handler.
     */
    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToSummary -> {
                // The shared view model is filled before `controller.next()`, so the next screen
                // can read the summary model, account name and account number from it.
                sharedViewModel.setSummaryUiModel(event.uiModel)
                sharedViewModel.setBankAccountName(event.bankAccountName)
                sharedViewModel.setBankAccountNumber(event.bankAccountNumber)
                controller.next()
            }

            NavigationEvent.ResetEvent -> {
                // The log text and the dialog message for this event both name the limit-exceeded
                // case.
                DynatraceLogger.logError("[BLIK_TRANSFER_TO_PHONE] Error: Limit exceeded")
                showErrorDialog(BlikStrings.blik_phone_transfer_error_limit_exceeded)
            }

            NavigationEvent.CancelEvent -> {
                DynatraceLogger.logError("[BLIK_TRANSFER_TO_PHONE] Error: Transfer not supported")
                showErrorDialog(BlikStrings.blik_phone_transfer_error_not_supported)
            }

            NavigationEvent.RefreshEvent -> {
                DynatraceLogger.logError("[BLIK_TRANSFER_TO_PHONE] Error: Recipient bank account")
                showErrorDialog(BlikStrings.blik_phone_transfer_error_recipient_bank_account)
            }

            is NavigationEvent.ShowGenericError -> {
                DynatraceLogger.logError(event.errorType.name)
                // Its retry callback abandons the operative. It does not resend the request.
                errorHandler.handleError(
                    fragment = this@CyveRenConfirmationFragment,
                    error = event.errorType,
                    getRetryCB = { controller.finishOperative(OperativeState.Abandon()) }
                )
            }

            is NavigationEvent.NavigateToSca -> {
                // Passes the scenario model from the event to the controller as is.
                controller.showScenario(event.scaScenarioModel)
            }
        }
    }

    /**
     * If the account or the phone number is missing, a confirm tap returns with no request, no
     * dialog and no error.
     */
    private fun submitConfirmation() {
        val bankAccounts = sharedViewModel.selectedAccount ?: return
        val confirmedPhoneNumber = sharedViewModel.getConfirmedPhoneNumber() ?: return
        viewModel.onTransferConfirm(
            state = sharedViewModel.getTransferState(),
            bankAccount = bankAccounts,
            confirmedPhoneNumber = confirmedPhoneNumber
        )
    }

    private fun renderState(state: CyveRenConfirmationViewState) {
        // Only the loading flag of the view state is rendered. The other screen data comes from
        // the shared view model.
        setLoading(loadingManager, state.loading, this)
    }

    private fun setupToolbar() = with(toolbarManager) {
        // Closable mode is applied even when `getToolbar()` returns null. In that case the close,
        // back and title setup is skipped, but the progress bar is still hidden.
        applyClosableMode()
        getToolbar()?.let { toolbar ->
            toolbar.setupDefaultStyle()
            // The close button opens the abandon dialog. Confirming it tracks YES and finishes the
            // operative with `Abandon`, and cancelling it tracks NO and stays on this screen.
            setCloseAction(
                fragment = this@CyveRenConfirmationFragment,
                onToolbarButtonClick = {
                    dynatraceScreenLogger.setNavigationContext(
                        "[BLIK_TRANSFER_TO_PHONE] Close button"
                    )
                    this@CyveRenConfirmationFragment.showAbandonOperativeDialog(
                        resources = localizedStrings,
                        onConfirmDialog = {
                            tracker.trackEvent(
                                screenName = Abandon.BLIK_ABANDON.screenName,
                                eventName = Abandon.Event.YES.eventName
                            )
                            controller.finishOperative(OperativeState.Abandon())
                        },
                        onCancelDialog = {
                            tracker.trackEvent(
                                screenName = Abandon.BLIK_ABANDON.screenName,
                                eventName = Abandon.Event.NO.eventName
                            )
                        }
                    )
                }
            )
            toolbar.title = localizedStrings.getString(LocalizedStringIds.message_blik_transfer_to_phone_confirmation_toolbar_title)
            setBackAction(
                fragment = this@CyveRenConfirmationFragment
            ) {
                // Sets the navigation context first, so the logger sees it before the controller
                // moves back.
                dynatraceScreenLogger.setNavigationContext("[BLIK_TRANSFER_TO_PHONE] Back button")
                controller.back()
            }
            toolbar.setupGenericToolbar()
        }
        // Hides the flow's progress bar on this step, whether or not a toolbar was found.
        progressBarProvider.progressBar?.setGone()
    }

    private fun bindViews() = with(binding) {
        // Items are built once, using the accessibility state at bind time. Turning accessibility
        // on or off later does not rebuild them.
        summaryDetails.setItems(
            items = sharedViewModel.getSummaryItems(accessibilityManager.isEnabled),
            themeBackground = SummaryDetailView.ThemeBackground.NO_FOOTER
        )
        // The summary is shown fully expanded and not collapsed.
        summaryDetails.setExpandScreen(expand = false)
        summaryDetails.setCollapsed(collapsed = false)
        confirmButton.isActivated = true
        confirmButton.setOnClickListener {
            // The navigation context and the analytics event are recorded before the submit, even
            // when `submitConfirmation` then returns early.
            dynatraceScreenLogger.setNavigationContext("[BLIK_TRANSFER_TO_PHONE] Confirm button")
            tracker.trackEvent(
                screenName = Confirmation.BLIK_CONFIRMATION.screenName,
                eventName = Confirmation.Event.CONFIRM.eventName
            )
            submitConfirmation()
        }
    }

    private fun showErrorDialog(messageStringId: Int) {
        // Speaks the dialog title to screen readers. If the view is already gone, nothing is
        // announced, but the dialog is still requested.
        view?.announceForAccessibility(localizedStrings.getString(LocalizedStringIds.message_blik_transfer_to_phone_confirmation_error_title))
        // Both `cancelable` and `closeOnTouchOutside` are false, and the only button shown is the
        // generic accept button.
        showGenericDialog(
            iconRes = Drawables.icn_alert,
            title = localizedStrings.getString(LocalizedStringIds.message_blik_transfer_to_phone_confirmation_error_title),
            message = localizedStrings.getString(messageStringId),
            buttonText = localizedStrings.getString(LocalizedStringIds.generic_button_accept),
            cancelable = false,
            closeOnTouchOutside = false
        )
    }

    /**
     * Sent on every `onResume` with a fixed `stepNumber` of "5" as metadata.
     */
    private fun trackScreenView() {
        tracker.trackScreen(
            screenName = Confirmation.BLIK_CONFIRMATION.screenName,
            metaData = mapOf("stepNumber" to "5")
        )
    }
}
