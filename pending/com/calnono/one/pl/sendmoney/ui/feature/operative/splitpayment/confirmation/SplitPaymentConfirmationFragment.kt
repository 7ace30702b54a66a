/*
 * Shows the split-payment confirmation step, built from data that earlier steps stored in the
 * activity-scoped shared view model. In onViewCreated it passes that data once to its own
 * confirmation view model and renders each emitted state into the binding. The confirm button
 * builds a request from the shared model and asks for authorization. The resulting effects either
 * confirm at once when no SCA validation is needed or pass the scenario to the operative
 * controller. On each resume the OAP state is collected: Empty confirms the transfer and
 * OapFailure resets transient state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.view.formatDecimal
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import app.common.view.showDialogSafely
import component.ComponentProvider
import app.layout.LayoutIds
import app.logging3.DynatraceLogger
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import app.sendmoney.transfertype.TransferTypeItemModel
import app.stepper.Step
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy as createOperativeViewModelLazy
import com.calnono.one.pl.domain.extensions.formatDateOrNull
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSplitTransferConfirmationBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentSharedViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.util.CurrencySpanFormatter
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.storage.oap.OapState
import com.calnono.one.storage.oap.OapStateCollector
import com.calnono.one.strings.StringReplacement
import currency.format.CurrencyFormatConfig
import dialog.generic.showGenericDialog
import javax.inject.Inject
import phone.format.PhoneNumberFormatter
import progressbar.holder.CustomProgressBarHolder
import sendmoney.confirmation2.ConfirmationViewEvent
import sendmoney.confirmation2.ConfirmationViewState

/**
 * Every injected field is lateinit and is filled in onAttach, so the view-model delegates, which
 * read viewModelFactory, must not be touched before then.
 */
class SplitPaymentConfirmationFragment : Fragment(LayoutIds.fragment_split_transfer_confirmation), Step {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringResolver: LocalizedStrings

    @Inject
    lateinit var textFormatter: PhoneNumberFormatter

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var oapStateCollector: OapStateCollector

    @Inject
    lateinit var analyticsTracker: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * The confirmation model lives with this fragment, while the shared model is scoped to the
     * activity so values entered on earlier steps are still there.
     */
    private val confirmationViewModel: SplitConfirmationViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: SplitPaymentSharedViewModel by activityViewModels { viewModelFactory }
    private val binding by FragmentViewBindingDelegate(this, FragmentSplitTransferConfirmationBinding::class.java)
    /**
     * Resolved from the activity's ViewModelStore with its default factory, so every step of the
     * operative talks to the same controller instance.
     */
    private val operativeController: OperativeView by createOperativeViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Builds the price line for the transfer type; a price of "5.00 PLN" loses only the literal
     * suffix and becomes "5.00 ", and a null model gives an empty price.
     */
    private fun formatTransferType(transferType: TransferTypeItemModel?): String {
        val priceValue = transferType?.price.orEmpty().removeSuffix("PLN")

        fun formatPriceWithFee(messageResId: Int) =
            stringResolver.formatString(messageResId, StringReplacement.forValue().withText(priceValue))

        fun formatPrice(messageResId: Int) =
            stringResolver.formatString(messageResId, StringReplacement.forValue().withText(priceValue))

        // Elixir and Internal use the plain price text, ExpressElixir and BlueCash the with-fee
        // text, and a null or any other type yields an empty string.
        return when (transferType?.type) {
            TransferType.Elixir -> formatPrice(ResourceIds2.transferPrice)
            TransferType.ExpressElixir, TransferType.BlueCash -> formatPriceWithFee(ResourceIds2.transferPriceWithFee)
            TransferType.Internal -> formatPrice(ResourceIds2.transferPrice)
            else -> ""
        }.toString()
    }

    /**
     * Both error types go to the global handler, whose callback pops this fragment. Cancelled and
     * Confirmed show the same blocking dialog with different messages, and dismissing it steps
     * back.
     */
    private fun handleErrorEvent(event: ConfirmationViewEvent.ErrorState) {
        when (event) {
            is ConfirmationViewEvent.ErrorState.InitialError ->
                errorHandler.handleError(this, event.errorType) { closeAfterError() }

            is ConfirmationViewEvent.ErrorState.ConfirmationError ->
                errorHandler.handleError(this, event.errorType) { closeAfterRetryError() }

            ConfirmationViewEvent.ErrorState.Cancelled ->
                showErrorDialog(ResourceIds2.confirmation_cancelled)

            ConfirmationViewEvent.ErrorState.Confirmed ->
                showErrorDialog(ResourceIds2.confirmation_success)
        }
    }

    private fun closeAfterError() {
        popBackStackIfAdded()
    }

    private fun closeAfterRetryError() {
        popBackStackIfAdded()
    }

    private fun handleEvent(event: ConfirmationViewEvent) {
        when (event) {
            // Loading pops this fragment, and Idle advances the operative.
            ConfirmationViewEvent.Loading ->
                popBackStackIfAdded()

            ConfirmationViewEvent.Idle ->
                operativeController.next()

            is ConfirmationViewEvent.ErrorState ->
                handleErrorEvent(event)

            is ConfirmationViewEvent.ConfirmationOk ->
                if (event.scaScenarioModel is ScaScenarioModel.NoScaValidation) {
                    sharedViewModel.buildSplitPaymentRequest()?.let {
                        confirmationViewModel.onTransferConfirm(it, true)
                    }
                } else {
                    operativeController.showScenario(event.scaScenarioModel)
                }
        }
    }

    private fun onConfirmButtonClick(view: View) = confirmTransfer(view)

    // Internal or missing transfer type resets the operative, other types go one step back
    private fun navigateBack() {
        val transferType = sharedViewModel.internalTransfer?.type
        if (transferType == null || transferType == TransferType.Internal) {
            operativeController.reset()
        } else {
            operativeController.back()
        }
    }

    private fun confirmTransfer(view: View) {
        // If the shared model cannot build a request, the click is logged but no authorization is
        // started.
        analyticsTracker.logInfo("[SPLIT_PAYMENT] Confirm button")
        sharedViewModel.buildSplitPaymentRequest()?.let {
            confirmationViewModel.authorizeTransfer(it)
        }
    }

    private fun bindState(state: ConfirmationViewState) {
        binding.apply {
            // The gross amount is scaled to two decimals and its dot swapped for the configured
            // separator, so 123.4 becomes "123.40" and, with a comma separator, "123,40", before
            // being placed in the amount template and span-formatted.
            headerText.text = CurrencySpanFormatter.format(
                state.gross
                    .setScale(2).toString()
                    .replace(".", CurrencyFormatConfig.getInstance().decimalSeparator.toString())
                    .let { amount ->
                        stringResolver.formatString(
                            ResourceIds2.amountFormat,
                            StringReplacement.forValue().withText(amount)
                        )
                    }
                    .toString()
            )

            // The request is rebuilt on every state; when it is null the footer is blank.
            footerText.text = sharedViewModel.buildSplitPaymentRequest()?.title.orEmpty()
            dateText.text = state.account.name
            conceptText.text = textFormatter.formatNumber(state.account.number)
            beneficiaryText.text = state.vatAccount.name
            taxIdText.text = textFormatter.formatNumber(state.vatAccount.number)
            destinationAccountText.text = textFormatter.formatNumber(state.payeeAccount)
            totalText.text = state.payeeNameAddress
            bankText.text = state.payeeNip
            periodText.text = state.invoiceNr
            // Gross and VAT here go through formatDecimal with the default format rather than the
            // manual separator swap used for the header.
            referenceText.text = stringResolver.formatString(
                ResourceIds2.amountFormat,
                StringReplacement.forValue().withText(formatDecimal(state.gross, TypeFormat.DEFAULT))
            )
            typeText.text = stringResolver.formatString(
                ResourceIds2.amountFormat,
                StringReplacement.forValue().withText(formatDecimal(state.vat, TypeFormat.DEFAULT))
            )
            accountText.text = state.transferType
            creationText.text = state.transactionType
            // When the date cannot be formatted, formatDateOrNull gives null and the generic data
            // string is shown instead.
            originAccountText.text = formatDateOrNull(timeManager, state.date, TimeManager.TimeFormat.DD_MM_YYYY)
                ?: stringResolver.getString(ResourceIds2.data)
            // Copies the header text, so it must run after headerText is set above.
            amountText.text = binding.headerText.text
            // The trusted-recipient notice is shown only when the state marks the recipient as
            // trusted; otherwise it is removed from layout.
            branchText.visibility = if (state.isRecipientTrusted) View.VISIBLE else View.GONE
            setLoading(loadingManager, state.isLoading, this@SplitPaymentConfirmationFragment)
        }
    }

    private fun setupToolbar() {
        // Back and close listeners and the title are set only when a GenericToolbar exists; the
        // progress bar is hidden in either case.
        toolbarManager.getToolbar<GenericToolbar>()?.let {
            with(toolbarManager) {
                setBackListener(this@SplitPaymentConfirmationFragment) { onBackClicked() }
                setCloseListener(this@SplitPaymentConfirmationFragment) { onCloseClicked() }
            }
            it.title = stringResolver.getString(ResourceIds2.tilte)
        }
        progressBarProvider.progressBar?.setGone()
    }

    private fun onBackClicked() {
        analyticsTracker.logInfo("[SPLIT_PAYMENT] Back button")
        navigateBack()
    }

    private fun onCloseClicked() {
        analyticsTracker.logInfo("[SPLIT_PAYMENT] Close button")
        // The module is closed only from the dialog's confirm action; otherwise the screen stays.
        showGenericDialog(stringResolver, { navigateToHome() })
    }

    private fun navigateToHome() {
        navigator.closeModule()
    }

    private fun showErrorDialog(@StringRes messageRes: Int) {
        // The dialog cannot be cancelled and has no close button, so its positive button, which
        // moves the operative back, is the only way out.
        GenericDialogFragment().apply {
            setImageRes(DrawableIds.ic_danger_alert_r)
            setTitleText(stringResolver.getString(ResourceIds2.errorTitle))
            setDescriptionText(stringResolver.getString(messageRes))
            setPositiveText(stringResolver.getString(ResourceIds2.acceptButton))
            setPositiveCallback { onErrorDialogDismissed() }
            setCancelable(false)
            setShowCloseButton(false)
        }.showDialogSafely(parentFragmentManager)
    }

    private fun onErrorDialogDismissed() {
        operativeController.back()
    }

    private fun observeOapState() {
        // Started from onResume and bound to the view lifecycle owner; each received state is
        // handled below.
        oapStateCollector.collectAndResetState(viewLifecycleOwner) { state ->
            handleOapState(state)
        }
    }

    private fun handleOapState(state: OapState) {
        // Without a buildable request every OAP state is ignored.
        val request = sharedViewModel.buildSplitPaymentRequest() ?: return
        when (state) {
            is OapState.Empty -> confirmationViewModel.onTransferConfirm(
                transferModel = request,
                hasNoScaScenario = false
            )
            is OapState.OapFailure -> confirmationViewModel.resetTransientState()
            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
            .firstOrNull()
        // error throws IllegalStateException and returns Nothing, which is why injector is treated
        // as non-null on the inject call below.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        observeOapState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.logMessage("[SPLIT_PAYMENT] Loaded confirmation screen")
        setupToolbar()

        // Effects are collected before initialize is called, so events emitted by initialization
        // reach handleEvent.
        confirmationViewModel.effects.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // Every emitted state re-renders all fields, including the loading indicator.
        confirmationViewModel.uiState.collectInLifeCycle(this) { bindState(it) }

        // Called on every view creation with the current shared values; isRecipientTrusted is null
        // when no request can be built.
        confirmationViewModel.initialize(
            account = sharedViewModel.selectedAccount,
            vatAccount = sharedViewModel.matchedAccount,
            payeeAccount = sharedViewModel.iban,
            payeeNameAddress = sharedViewModel.payeeName,
            payeeNip = sharedViewModel.nip,
            invoiceNr = sharedViewModel.invoiceTitle,
            gross = sharedViewModel.amount,
            vat = sharedViewModel.vatAmount,
            transferType = formatTransferType(sharedViewModel.internalTransfer),
            transactionType = when (sharedViewModel.internalTransfer?.type) {
                // Elixir, ExpressElixir and BlueCash get their own labels, while Internal, a null
                // type and any other type get the default label.
                TransferType.Elixir -> stringResolver.getString(ResourceIds2.transfer_type_elixir).toString()
                TransferType.ExpressElixir -> stringResolver.getString(ResourceIds2.transfer_type_express_elixir).toString()
                TransferType.BlueCash -> stringResolver.getString(ResourceIds2.transfer_type_blue_cash).toString()
                else -> stringResolver.getString(ResourceIds2.transfer_type_default).toString()
            },
            title = sharedViewModel.transferTitle,
            date = sharedViewModel.date,
            isRecipientTrusted = sharedViewModel.buildSplitPaymentRequest()?.trusted
        )

        // The button is activated, and clicks go through onConfirmButtonClick to confirmTransfer.
        binding.button.apply {
            isActivated = true
            setOnClickListener(::onConfirmButtonClick)
        }
    }
}
