/*
 * Shows the confirmation step of a transfer flow and drives its navigation. The transfer data
 * lives in an activity-scoped shared view model, and the fragment passes it to its own view model
 * when the view is created, on confirm and when a transfer is requested through the host callback.
 * Two flows come back from that view model: state, which is drawn into the binding, and events,
 * which become navigation or error dialogs. Injection in onAttach has to finish before any view
 * model is touched, because both view model factories come from an injected field.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentPelbeDexConfirmationBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag.Confirmation
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import app.common.view.formatDate
import designsystem.R as DesignR
import injection.config.BaseComponentsProvider
import dialogs.showGenericDialog
import app.viewmodel2.ViewModelFactory
import phone.format.PhoneNumberFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.R as LocalizationR
import app.logging3.DynatraceLogger
import com.calnono.one.pl.ui.operative.OapHost
import operativeresult.OperativeExit
import progressbar.holder.CustomProgressBarHolder
import sendmoney.R
import sendmoneydi.PelbeDexComponent
import transfer.confirmation2.ConfirmationState
import transfer.confirmation2.ConfirmationState.ConfirmationEffect
import transfer.confirmation2.PelbeDexConfirmationViewState
import app.common.view.formatAmountText
import app.common.view.setGone
import app.common.view.showDialogSafely

/**
 * Acts as an OapHost, so the surrounding flow calls it back when a transfer is requested or
 * finished, and as a BackPressHandler.
 */
class PelbeDexConfirmationFragment : OapFragment(R.layout.fragment_sme_transfer_confirmation), OapHost, BackPressHandler {
    override fun onOapFinished() {
        viewModel.onOapFinished()
    }

    /**
     * Returning true marks the back press as handled, so the default back behaviour never runs and
     * the operative controller's back step replaces it.
     */
    override fun handlesBackPress(): Boolean {
        operativeController.back()
        return true
    }

    @Inject
    lateinit var presenterFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var textFormatter: PhoneNumberFormatter

    @Inject
    lateinit var globalErrorHandler: ErrorHandler

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var progressBarManager: CustomProgressBarHolder

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentPelbeDexConfirmationBinding::class.java)

    /**
     * The lookup is lazy because requireContext only works once the fragment is attached.
     */
    private val accessibilityManager: AccessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * This view model is scoped to the fragment, while the shared one below is scoped to the
     * activity so every screen of the flow sees the same transfer data.
     */
    private val viewModel: PelbeDexConfirmationViewModel by viewModels { presenterFactory }
    private val sharedViewModel: PelbeDexSharedViewModel by activityViewModels { presenterFactory }
    /**
     * The controller is resolved from the activity's ViewModelStore with the activity's default
     * factory, so it is shared at activity level rather than created per fragment.
     */
    private val operativeController by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application and injects this fragment
        val component =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull {
                    (it as? BaseComponentsProvider)?.provideComponent() as? PelbeDexComponent
                }
        // The sequence holds a single element, so the component is null whenever the application
        // context is not a BaseComponentsProvider or provides a component of another type; error
        // then throws an IllegalStateException.
        if (component == null) {
            val simpleName = PelbeDexComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        // Must run before the view model delegates are first read, since they use the injected
        // presenterFactory.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another screen or from the
        // background sends the screen event again.
        trackScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        logger.logInfo("[ZUS_TRANSFER_SME] Loaded confirmation screen")
        setupToolbar()
        setupConfirmButton()
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle stops collecting when the view lifecycle falls below STARTED and
        // starts again on return, so no navigation or dialog is triggered while the screen is
        // stopped.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.flowWithLifecycle(lifecycleOwner.lifecycle).collect {
                it.handleEvent()
            }
        }
        // The state is collected in the fragment's own lifecycleScope and lifecycle rather than
        // the view's.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect {
                render(it)
            }
        }
        viewModel.setTransferModel(sharedViewModel.getTransferData())
    }

    override fun onOapRequested() {
        // Requests the transfer with the current shared data and false as the second argument.
        viewModel.requestTransfer(sharedViewModel.getTransferData(), false)
    }

    /**
     * The when is the function's value, so it has to be exhaustive, and a new ConfirmationState
     * subtype will not compile until it gets a branch here.
     */
    private fun ConfirmationState.handleEvent() =
        when (this) {
            is ConfirmationState.ConfirmationOK -> operativeController.showScenario(
                scenario,
            )

            ConfirmationState.Idle -> operativeController.next()

            is ConfirmationEffect -> this.handleViewEvent()
        }

    private fun ConfirmationEffect.handleViewEvent() =
        when (this) {
            // Close and Cancel show the same generic text and Retry shows a different one, but
            // each dialog leads back through showErrorDialog's callback.
            ConfirmationEffect.Close,
            ConfirmationEffect.Cancel,
            -> showErrorDialog(LocalizationR.string.sme_transfer_error_generic_text)

            ConfirmationEffect.Retry ->
                showErrorDialog(
                    LocalizationR.string.sme_transfer_error_text,
                )

            is ConfirmationEffect.ShowGenericError ->
                globalErrorHandler.handleError(
                    this@PelbeDexConfirmationFragment,
                    errorType,
                ) { operativeController.back() }
        }

    private fun render(state: PelbeDexConfirmationViewState) =
        with(binding) {
            // The amount is formatted once, in zloty at half type scale, and the same text is used
            // for two views.
            val formattedAmount =
                AmountModel(state.transferModel.amount, CurrencyModel.ZLOTY)
                    .formatAmountText(typeScale = TypeScale.HALF_SCALED)
            accountLabelText.text = formattedAmount
            accountValueText.text = sharedViewModel.vatAccountName
            // A missing recipient leaves the name empty and gives the number formatter an empty
            // string.
            recipientLabelText.text = state.transferModel.recipient?.name ?: ""
            recipientValueText.text =
                textFormatter.formatNumber(
                    state.transferModel.recipient?.number
                        ?: "",
                )
            dateLabelText.text = sharedViewModel.selectedRecipientId
            dateValueText.text =
                textFormatter.formatNumber(
                    sharedViewModel.vatAccount?.number ?: "",
                )
            // The reference view is hidden when the reference is empty or holds only whitespace.
            referenceText.isVisible = state.transferModel.reference.isNotBlank()
            referenceText.text = state.transferModel.reference
            // The divider is shown only when the transfer is charged.
            divider.isVisible = state.transferModel.isCharged
            feeValueText.text = textFormatter.formatNumber(state.transferModel.fee)
            // With no date, the localized "today" text is used; otherwise the date is formatted as
            // DD_MM_YYYY, for example the 5th of March 2024 as 05/03/2024 or 05.03.2024 depending
            // on the formatter.
            feeLabelText.text =
                state.transferModel.date?.let { timeManager.formatDate(it, TimeManager.TimeFormat.DD_MM_YYYY) }
                    ?: stringProvider.getString(LocalizationR.string.sme_transfer_today_text)
            amountText.text = formattedAmount
            // Every state sets the loading overlay, so it turns off again as soon as a state
            // arrives with loading false.
            loadingManager.setLoading(
                state.loading,
                this@PelbeDexConfirmationFragment,
            )
        }

    private fun setupToolbar() {
        with(toolbarManager) {
            // With no toolbar, the title and buttons are skipped, but the progress bar below is
            // still hidden.
            toolbar?.let { toolbar ->
                toolbar.configureToolbar()
                setDrawableStart(this@PelbeDexConfirmationFragment) {
                    onBackClick()
                }
                setDrawableEnd(this@PelbeDexConfirmationFragment) {
                    onCloseClick()
                }
                toolbar.setTitle(stringProvider.getString(LocalizationR.string.sme_transfer_title_text))
            }
            progressBarManager.progressBar?.setGone()
        }
    }

    private fun onBackClick() {
        logger.sendMessage("[ZUS_TRANSFER_SME] Back button")
        trackerManager.trackEvent(
            Confirmation.ZUS_CONFIRMATION.screenName,
            Confirmation.Event.BACK.eventName,
        )

        // The back event is tracked before navigating, so it is sent even if the step ends the
        // flow.
        operativeController.back()
    }

    private fun onCloseClick() {
        logger.sendMessage("[ZUS_TRANSFER_SME] Close button")
        // onExitClick is passed as the dialog's callback, so the flow is only abandoned from
        // there, not from the close click itself.
        showGenericDialog(stringProvider, {
            onExitClick()
        })
    }

    private fun onExitClick() {
        trackerManager.trackEvent(
            Confirmation.ZUS_CONFIRMATION.screenName,
            Confirmation.Event.EXIT.eventName,
        )
        // Leaves the whole flow with a Cancel result instead of stepping back.
        operativeController.abandon(OperativeExit.Cancel())
    }

    private fun setupConfirmButton() {
        binding.run {
            val confirmButton = confirmButton
            // The button is always activated, with no check on the transfer state.
            confirmButton.isActivated = true
            confirmButton.setOnClickListener {
                logger.sendMessage("[ZUS_TRANSFER_SME] Confirm button")
                // The latest shared data is read at click time, not taken from the rendered state.
                viewModel.onTransferConfirm(sharedViewModel.getTransferData())
            }
        }
    }

    private fun showErrorDialog(errorMessageResId: Int) {
        // The error title is announced only while an accessibility service is enabled, and this
        // happens before the dialog is shown.
        if (accessibilityManager.isEnabled) {
            val event =
                AccessibilityEvent.obtain().apply {
                    text.add(stringProvider.getString(LocalizationR.string.sme_transfer_error_title))
                }
            accessibilityManager.sendAccessibilityEvent(event)
        }
        GenericDialogFragment().apply {
            setImageRes(DesignR.drawable.ic_error)
            setTitleText(stringProvider.getString(LocalizationR.string.sme_transfer_error_title))
            setDescriptionText(stringProvider.getString(errorMessageResId))
            setFooterText(stringProvider.getString(LocalizationR.string.sme_transfer_close))
            setPositiveCallback {
                operativeController.back()
            }
            // With cancel disabled and the close button hidden, the positive callback is the only
            // route the dialog offers, and it moves the flow back.
            isCancelable = false
            setShowCloseButton(false)
        }.showDialogSafely(parentFragmentManager)
    }

    private fun trackScreen() {
        // The step number is fixed at "2" for every screen event sent from here.
        trackerManager.trackScreen(Confirmation.ZUS_CONFIRMATION.screenName, mapOf("stepNumber" to "2"))
    }
}
