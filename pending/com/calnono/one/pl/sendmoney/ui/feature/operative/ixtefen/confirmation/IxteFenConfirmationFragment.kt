/*
 * Shows the confirmation step of a transfer and lets the user confirm, go back or abandon it.
 * Dependencies are injected in onAttach from the application component. onViewCreated then
 * configures the toolbar and confirm button, collects view state and one-off events from the
 * fragment-scoped view model, and asks it to load the transfer data held by the activity-scoped
 * shared view model. States fill the summary views. Events and dialog callbacks drive the shared
 * operative controller to move on, show a scenario, reset or finish.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation

import layout.LayoutIds
import progressbar.holder.CustomProgressBarHolder
import component.ComponentProvider

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import common.getOrganismsCurrencyAmount
import com.calnono.one.components.extension.gone
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import app.common.view.formatDate
import app.res2.DrawableIds
import app.sendmoney.inject.SendMoneyInjector
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentIxteFenConfirmationBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation.state.IxteFenConfirmationViewEvent
import app.transfer.confirmation.IxteFenConfirmationViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.resources5.LocalizedStrings
import localization.StringIds
import com.calnono.one.pl.ui.operative.OapHost
import operative.flow.OperativeState
import phone.format.PhoneNumberFormatter

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Acting as OapHost lets the host report that the OAP flow finished or was closed; both callbacks
 * are forwarded to the view model.
 */
class IxteFenConfirmationFragment : OapFragment(LayoutIds.fragment_zus_transfer_confirmation),
    OapHost {

    /**
     * Both view model delegates read this factory lazily, so it must be injected in onAttach
     * before the view models are first touched in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var textFormatter: PhoneNumberFormatter

    @Inject
    lateinit var analytics: DynatraceLogger

    /**
     * Lazy, so requireContext is only called when an error dialog is first shown, while the
     * fragment is attached.
     */
    private val accessibilityManager: AccessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Scoped to this fragment, so its state is rebuilt if the fragment is recreated.
     */
    private val viewModel: IxteFenConfirmationViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so transferData is the same instance seen by other fragments of this
     * flow in that activity.
     */
    private val sharedViewModel: IxteFenSharedViewModel by activityViewModels { viewModelFactory }

    private val binding by FragmentViewBindingDelegate(this, FragmentIxteFenConfirmationBinding::class.java)

    // Operative controller shared through the hosting activity's view model store.
    private val operativeController: OperativeView by operativeViewLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    override fun onOapFinished() = viewModel.onOapFinished()

    /**
     * Hands the current shared transfer data to the view model together with a fixed false flag.
     */
    override fun onOapClosed() = viewModel.onOapClosed(sharedViewModel.transferData, false)

    /**
     * Injection has to finish here, before any lateinit field is read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the send money injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            // error throws IllegalStateException, so a missing binding stops attachment at once
            // rather than failing later on a lateinit field.
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time the user comes back to
        // it.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logMessage("[ZUS_TRANSFER] Loaded confirmation screen")
        setupToolbar()
        setupConfirmButton()

        // flowWithLifecycle pauses collection when the view lifecycle drops below STARTED and
        // restarts it when it comes back, so nothing is rendered into a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderState)
                .collect()
        }
        // Events are collected separately from state, so navigation and dialogs are handled only
        // by handleEvent.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }
        // Runs on each view creation, including when the fragment comes back from the back stack
        // with a new view.
        viewModel.loadData(sharedViewModel.transferData)
    }

    private fun renderState(state: IxteFenConfirmationViewState) {
        // The amount is always shown in ZLOTY, whatever the transfer model holds. It is formatted
        // once and written to both amount views.
        val formattedAmount = AmountModel(
            value = state.transferModel.amount,
            currency = CurrencyModel.ZLOTY,
        ).getOrganismsCurrencyAmount(
            typeScale = TypeScale.HALF_SCALED,
        )
        with(binding) {
            firstTextView.text = formattedAmount
            ninthTextView.text = state.transferModel.title
            // A missing recipient account or account name shows an empty string instead of null.
            secondTextView.text = state.transferModel.recipientAccount?.accountName.orEmpty()
            thirdTextView.text = textFormatter.formatNumber(
                state.transferModel.recipientAccount?.accountNumber.orEmpty()
            )
            // Blank additional info, either empty or only whitespace, hides the view, but its text
            // is still set.
            seventhTextView.isVisible = state.transferModel.additionalInfo.isNotBlank()
            seventhTextView.text = state.transferModel.additionalInfo
            eighthTextView.isVisible = state.transferModel.showInfoLabel
            sixthTextView.text = textFormatter.formatNumber(state.transferModel.sourceAccountNumber)
            // With no execution date a localized fallback string is shown instead of a formatted
            // DD_MM_YYYY date.
            fifthTextView.text = state.transferModel.executionDate?.let { date ->
                timeManager.formatDate(date, TimeManager.TimeFormat.DD_MM_YYYY)
            } ?: resourceProvider.getString(StringIds.operative_confirmation_execution_date)
            fourthTextView.text = formattedAmount
        }

        // Shows or hides the loader from the same state, so every state emission also updates
        // loading.
        setLoading(loadingManager, state.isLoading, this)
    }

    private fun handleEvent(event: IxteFenConfirmationViewEvent) {
        when (event) {
            // Success moves the operative to its next step, and ConfirmationOK hands the event's
            // scenario model to the controller.
            IxteFenConfirmationViewEvent.Success -> operativeController.next()
            is IxteFenConfirmationViewEvent.ErrorState -> handleErrorEvent(event)
            is IxteFenConfirmationViewEvent.ConfirmationOK -> operativeController.showScenario(event.scaScenarioModel)
        }
    }

    private fun handleErrorEvent(event: IxteFenConfirmationViewEvent.ErrorState) {
        when (event) {
            // Cancelled uses a title string as the dialog description. Dismissed and Retry show
            // the same no-response text.
            IxteFenConfirmationViewEvent.ErrorState.Cancelled -> showErrorDialog(StringIds.zus_operative_error_title)
            IxteFenConfirmationViewEvent.ErrorState.Dismissed -> showErrorDialog(StringIds.zus_operative_no_response)
            IxteFenConfirmationViewEvent.ErrorState.Retry -> showErrorDialog(StringIds.zus_operative_no_response)
            is IxteFenConfirmationViewEvent.ErrorState.ShowGenericError -> errorHandler.handleError(
                fragment = this,
                errorType = event.errorType,
                onRetryRequested = ::onRetryRequested,
            )
        }
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            // If the manager has no toolbar, the whole toolbar setup is skipped, but the progress
            // bar below is still hidden.
            toolbar?.let { genericToolbar ->
                genericToolbar.configure()
                genericToolbar.isScreenWhite = true
                setBackClickListener(this@IxteFenConfirmationFragment, ::onToolbarBack)
                setCloseClickListener(this@IxteFenConfirmationFragment, ::onToolbarClose)
                genericToolbar.setTitle(resourceProvider.getString(StringIds.zus_operative_toolbar_title))
                genericToolbar.contentDescription = resourceProvider.getString(StringIds.zus_operative_toolbar_title)
            }
        }
        progressBarHolder.progressBar?.gone()
    }

    private fun setupConfirmButton() =
        with(binding.debouncingButton) {
            // The button is activated before the click listener is attached; each click starts a
            // confirmation.
            isActivated = true
            setOnClickListener(::onConfirmButtonClick)
        }

    private fun showErrorDialog(@StringRes descriptionStringId: Int) {
        // The error title is announced through accessibility before the dialog appears, and only
        // when accessibility is enabled.
        if (accessibilityManager.isEnabled) {
            accessibilityManager.sendAccessibilityEvent(
                AccessibilityEvent.obtain().apply {
                    text.add(resourceProvider.getString(StringIds.generic_dialog_error_title))
                }
            )
        }
        GenericDialogFragment().apply {
            descriptionImage = DrawableIds.ic_icon_result_retry_generic
            titleText = resourceProvider.getString(StringIds.generic_dialog_error_title)
            descriptionText = resourceProvider.getString(descriptionStringId)
            positiveText = resourceProvider.getString(StringIds.common_accept)
            setPositiveCallback(::onErrorDialogAccepted)
            // The dialog cannot be cancelled and has no close button, so accepting it, which
            // resets the operative, is the only way out.
            isCancelable = false
            showCloseBtn = false
            showDialogSafely(parentFragmentManager)
        }
    }

    private fun onToolbarBack() {
        analytics.logInfo("[ZUS_TRANSFER] Back button")
        tracker.trackEvent(
            screenName = ZusTrackerTag.Confirmation.ZUS_CONFIRMATION.screenName,
            eventTag = ZusTrackerTag.Confirmation.Event.BACK.eventName,
        )
        // Back only pops this fragment, and only if it is added; the operative is not finished or
        // reset.
        popBackStackIfAdded()
    }

    private fun onToolbarClose() {
        analytics.logInfo("[ZUS_TRANSFER] Close button")
        // Closing only asks for confirmation; tracking and abandoning happen in onExitConfirmed.
        showGenericDialog(resourceProvider, ::onExitConfirmed)
    }

    private fun onExitConfirmed() {
        tracker.trackEvent(
            screenName = ZusTrackerTag.Confirmation.ZUS_CONFIRMATION.screenName,
            eventTag = ZusTrackerTag.Confirmation.Event.EXIT.eventName,
        )
        // Ends the whole operative with an Abandon state, not just this screen.
        operativeController.finishOperative(OperativeState.Abandon())
    }

    /**
     * Both error paths reset the operative controller.
     */
    private fun onErrorDialogAccepted() = operativeController.reset()

    private fun onRetryRequested() = operativeController.reset()

    private fun onConfirmButtonClick(view: View) {
        analytics.logInfo("[ZUS_TRANSFER] Confirm button")
        // Sends the shared transfer data for confirmation; the outcome comes back through
        // viewEvent.
        viewModel.confirmTransfer(sharedViewModel.transferData)
    }

    private fun trackScreenView() {
        // Marks this screen as step 2 in the tracked screen parameters.
        tracker.trackScreen(
            screenName = ZusTrackerTag.Confirmation.ZUS_CONFIRMATION.screenName,
            additionalParams = mapOf(
                "stepNumber" to "2",
            )
        )
    }
}
