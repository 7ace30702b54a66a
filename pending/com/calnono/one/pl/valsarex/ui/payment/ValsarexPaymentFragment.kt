/*
 * Shows a payment form and drives it from two view models. The payment order and an optional
 * account list are read from the arguments in onAttach and passed to ValsarexPaymentViewModel.
 * State and events from that view model, plus timer ticks from ValsarexPaymentContainerViewModel,
 * are then turned into view changes, dialogs and navigation. Dependencies are injected in onAttach
 * before either view model is first read, and paymentOrder must be set before any view setup asks
 * whether the payment is an autopay. Each exit path reports a status to statusReporter, then
 * finishes the host activity with RESULT_OK.
 */
package com.calnono.one.pl.valsarex.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.extension.isGreaterThan
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.domain.datetime.PolandTimeFormat
import com.calnono.one.pl.valsarex.R
import com.calnono.one.pl.valsarex.databinding.FragmentValsarexPaymentBinding
import com.calnono.one.pl.valsarex.ui.crypto.PaymentOrder
import com.calnono.one.pl.valsarex.ui.payment.selectAccount.ValsarexPaymentSelectAccountFragment
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexPaymentFailedInfoBottomSheet
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.strings.StringReplacement
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import valsarex.agreement.ui.AgreementsAdapter
import app.datetime.formatDateText
import injection.config.ComponentHolder
import app.text.formatting.formatIban
import app.text.formatting.maskAccountNumber
import app.text.formatting.setVisible
import mcommercedi.ValsarexComponent
import valsarex.navigation.InternalFragmentNavigator
import app.agreement.Outcome
import app.valsarex.payment.PaymentCallbackHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import uiext.formatAmountText
import uiext.iconResOf
import app.common.view.setDefaultThrottledClickListener
import app.viewmodel2.ViewModelFactory
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

internal class ValsarexPaymentFragment : Fragment(R.layout.fragment_valsarex_payment) {

    private val binding: FragmentValsarexPaymentBinding by FragmentViewBindingDelegate(
        this,
        FragmentValsarexPaymentBinding::class.java
    )

    /**
     * Every injected field is filled by component.inject in onAttach, so reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var statusReporter: PaymentCallbackHolder

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var flowNavigator: InternalFragmentNavigator

    /**
     * Set only in onAttach. isAutopayPayment reads it, so the toolbar, recycler and event handlers
     * depend on onAttach having run first.
     */
    private lateinit var paymentOrder: PaymentOrder
    /**
     * Null when the accounts argument is absent or is not an ArrayList.
     */
    private var accounts: ArrayList<ValsarexAccountModel>? = null

    /**
     * The factory lambda runs on first access, in onAttach after injection. Touching this property
     * before inject would hit an uninitialized viewModelFactory.
     */
    private val viewModel: ValsarexPaymentViewModel by viewModels(
        ownerProducer = { cb() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Uses the same owner producer and factory as viewModel. It carries timer ticks, elapsed time,
     * autopay state and payment data for the container.
     */
    private val containerViewModel: ValsarexPaymentContainerViewModel by viewModels(
        ownerProducer = { cb() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Created lazily, either when setupRecycler attaches it (autopay only) or when a
     * ShowAgreements event arrives. Each agreement change is reported back to the view model.
     */
    private val adapter: AgreementsAdapter by lazy {
        AgreementsAdapter {
            viewModel.onAgreementsChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Resolve the Dagger component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? ValsarexComponent }
        // error throws IllegalStateException, so past this block Kotlin treats component as
        // non-null for the inject call.
        if (component == null) {
            val simpleName = ValsarexComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)

        // The hard cast throws if the payment order argument is missing or of another type, so
        // this fragment cannot start without one.
        paymentOrder = arguments?.get(EXTRA_PAYMENT_DATA) as PaymentOrder
        // The safe cast leaves accounts null rather than failing when no list was passed.
        accounts = arguments?.get(EXTRA_PAYMENT_ACCOUNTS) as? ArrayList<ValsarexAccountModel>

        // Hands the order and accounts to the view model before any view exists, so the first
        // collected state already reflects this order.
        viewModel.setupOrder(paymentOrder, accounts)
    }

    /**
     * If no fragment with that tag exists, or it has another type, the safe cast yields null and
     * only this fragment's own toolbar setup runs. The container's setup runs first and this
     * fragment's runs second.
     */
    override fun onResume() {
        super.onResume()

        (activity
            ?.supportFragmentManager
            ?.findFragmentByTag("ValsarexPaymentContainerFragment") as? ValsarexPaymentContainerFragment)
            ?.setupToolbar()

        setupToolbar()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before the views are configured. The handlers only touch binding,
        // which already exists once onViewCreated is called.
        observeViewModel()
        setupViews()
        setupListeners()
        setupBackCallback()
        // Only the default currency is ever passed here, so the amount field is decorated for that
        // code.
        setupAmountCurrencyIcon(DEFAULT_CURRENCY_CODE)
        setupRecycler()
    }

    private fun observeViewModel() {
        viewModel.uiState.collectInLifeCycle(this, ::renderState)

        viewModel.events.collectInLifeCycle(this) { handleViewEvent(it) }
        containerViewModel.eventFlow.collectInLifeCycle(this) { handleContainerEvent(it) }
    }

    /**
     * showLoader toggles the shared loading overlay, and enableButton drives only acceptButton.
     * confirmButton is controlled separately through SetButtonEnabled.
     */
    private fun renderState(state: ValsarexPaymentViewModel.State) {
        when (state.showLoader) {
            true  -> loadingFragmentManager.showLoading(this)
            false -> loadingFragmentManager.hideLoading(this)
        }
        setSubmitEnabled(state.enableButton)
    }

    private fun handleViewEvent(event: ValsarexPaymentViewModel.Event) {
        when (event) {
            ValsarexPaymentViewModel.Event.Idle            -> viewModel.closeWithSuccess()
            ValsarexPaymentViewModel.Event.ShowLoading     ->
                showFailureSheet(
                    titleResId = ResourceIds.failureSheetTitle,
                    descriptionResId = ResourceIds.failureSheetDescription
                )

            is ValsarexPaymentViewModel.Event.ShowTransfer ->
                with(binding) {
                    // Fills the read-only transfer fields from the event. setSelectedAccountInfo
                    // gets no available value here, so selectedAccountAvailable is hidden after
                    // this event.
                    tbetTransactionAccountIban.text = event.accountData.iban.formatIban()
                    tbetAccountName.text = event.accountData.recipientName
                    tbeAccountAvailable.text = event.accountData.available
                    accountValue.setNumber(event.accountData.value)
                    setSelectedAccountInfo(
                        accountName = event.accountData.name,
                        accountNumber = event.accountData.number
                    )
                }

            is ValsarexPaymentViewModel.Event.ShowError    -> handleError(event.error)
            // Treated as a generic outcome, which shows the error title without a description.
            ValsarexPaymentViewModel.Event.Failed          -> handleError(Outcome.Generic())
            is ValsarexPaymentViewModel.Event.Authorize    -> showTransferResult(event)
            is ValsarexPaymentViewModel.Event.RequestAccountSelection -> updateAutopayState()
            is ValsarexPaymentViewModel.Event.MicropaymentResult -> updateMicropaymentVisibility(event.micropaymentAllowed && !isAutopayPayment())
            is ValsarexPaymentViewModel.Event.ShowAgreements       -> adapter.setItems(event.agreements)
            is ValsarexPaymentViewModel.Event.SetButtonEnabled     -> applyButtonState(event.enabled)

            ValsarexPaymentViewModel.Event.CloseSuccess    -> finishRejected()
            ValsarexPaymentViewModel.Event.CloseFailed     -> finishCancelled()
        }
    }

    /**
     * Only TimeProgress is handled. Its timeLeft becomes the timer label text.
     */
    private fun handleContainerEvent(event: ValsarexPaymentContainerViewModel.TimerState) {
        when (event) {
            is ValsarexPaymentContainerViewModel.TimerState.TimeProgress ->
                setTimerText(event.timeLeft)
        }
    }

    /**
     * Turns off focus on all four transfer fields so they act as display-only. Their content comes
     * from ShowTransfer events.
     */
    private fun setupViews() {
        with(binding) {
            tbetTransactionAccountIban.disableFocus()
            tbetAccountName.setEditTextFocusable(false)
            tbeAccountAvailable.setEditTextFocusable(false)
            accountValue.setEditTextFocusable(false)
        }
    }

    /**
     * confirmButton uses a throttled listener to open the account selector. acceptButton uses a
     * plain click listener to submit.
     */
    private fun setupListeners() {
        with(binding) {
            confirmButton.setDefaultThrottledClickListener { showAccountSelector() }
            acceptButton.setOnClickListener { confirmPayment() }
        }
    }

    /**
     * isMicropaymentAllowed is compared with true, so both null and false skip starting the timer.
     * Autopay orders submit agreements, and all other orders proceed with the payment.
     */
    private fun confirmPayment() {
        if (viewModel.isMicropaymentAllowed == true) {
            containerViewModel.timer()
        }
        when (isAutopayPayment()) {
            false -> viewModel.proceedWithPayment()
            true  -> viewModel.sendAgreements()
        }
    }

    /**
     * Returns null and changes nothing when the manager has no bar. The custom action finishes the
     * flow the same way the back callback does.
     */
    private fun setupToolbar(): OneTopBar? =
        topBarManager.getBar()?.apply {
            topBarManager.setCustomAction(this@ValsarexPaymentFragment) { finishCompleted() }
            setBackVisible(true)
            setDrawerButtonVisible(false)
            setTitle(
                if(isAutopayPayment()) {
                    stringProvider.getString(ResourceIds.autopayTitle)
                } else {
                    stringProvider.getString(ResourceIds.paymentTitle)
                }
            )
            visibility = View.VISIBLE
        }


    /**
     * For orders that are not autopay, the list never gets a layout manager or an adapter.
     * Clearing itemAnimator turns off change animations when setItems replaces the agreements.
     */
    private fun setupRecycler() {
        with(binding) {
            if (isAutopayPayment()) {
                agreementsList.setVisible(isAutopayPayment())
                agreementsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                agreementsList.itemAnimator = null
                agreementsList.adapter = adapter
            }
        }
    }

    /**
     * When descriptionResId is left null, the bottom sheet is shown with a title only.
     */
    private fun showFailureSheet(titleResId: Int, descriptionResId: Int? = null) {
        ValsarexPaymentFailedInfoBottomSheet.show(
            fragmentManager = childFragmentManager,
            stringProvider = stringProvider,
            titleResId = titleResId,
            description = descriptionResId
        )
    }

    /**
     * The callback may receive null. That clears the selection in the view model and resets the
     * summary to the no-account placeholder. The dialog is shown under this fragment's own tag.
     */
    private fun showAccountSelector() {
        val fragment = ValsarexPaymentSelectAccountFragment.show(viewModel.accounts) { account ->
            viewModel.selectAccount(account?.accountNumber)
            setSelectedAccountInfo(
                accountName = account?.accountName,
                accountNumber = account?.accountNumber,
                accountAvailableValue = account?.accountAvailableValue
            )
        }
        fragment.show(childFragmentManager, tag)
    }

    /**
     * All outcomes share the payment error title. Generic has no description, and each other
     * subtype adds its own description resource.
     */
    private fun handleError(error: Outcome) {
        when (error) {
            is Outcome.Generic   -> showFailureSheet(ResourceIds.paymentErrorTitle)
            is Outcome.Initial -> showFailureSheet(
                titleResId = ResourceIds.paymentErrorTitle,
                descriptionResId = ResourceIds.initialErrorDescription
            )
            is Outcome.Loading -> showFailureSheet(
                titleResId = ResourceIds.paymentErrorTitle,
                descriptionResId = ResourceIds.loadingErrorDescription
            )
            is Outcome.Completed -> showFailureSheet(
                titleResId = ResourceIds.paymentErrorTitle,
                descriptionResId = ResourceIds.completedErrorDescription
            )
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed with the view. Because it is created
     * enabled, every back press is intercepted and ends the flow via finishCompleted.
     */
    private fun setupBackCallback() {
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishCompleted()
                }
            })
    }

    /**
     * The raw value is wrapped in a Date, formatted with the minutes-seconds pattern, and inserted
     * into the time-left template.
     */
    private fun setTimerText(time: Long) {
        binding.timer.text = stringProvider.formatString(
            resourceId = ResourceIds.timeLeftFormat,
            stringReplacement = StringReplacement
                .forValue()
                .withText(
                    timeManager.formatDateText(
                        date = Date(time),
                        pattern = PolandTimeFormat.MMss,
                        stringProvider = stringProvider
                    )
                )
        )
    }

    private fun isAutopayPayment(): Boolean {
        return paymentOrder.parameters.isAutopay
    }

    /**
     * Payment data is stored in the container view model before navigating, so the auth screen can
     * reach it. The top bar is hidden, and the elapsed micropayment time is passed along.
     */
    private fun showTransferResult(event: ValsarexPaymentViewModel.Event.Authorize) {
        containerViewModel.updatePaymentData(viewModel.buildCreatePaymentData())
        topBarManager.getBar()?.visibility = View.GONE
        flowNavigator.showMobileAuth(
            fm = parentFragmentManager,
            containerId = R.id.paymentContainer,
            actionId = event.id,
            scope = event.scope,
            micropaymentTimer = containerViewModel.elapsedTime
        )
    }

    /**
     * With an amount of 50 the check "not greater than 50" passes, so the note is shown if
     * micropayments are allowed. With 50.01 it is hidden. The text is set whether or not the note
     * is visible.
     */
    private fun updateMicropaymentVisibility(isMicropaymentAllowed: Boolean) {
        val amount = paymentOrder.parameters.amount
        // The micropayment note is shown only for amounts up to 50
        val visible = !amount.toBigDecimal().isGreaterThan(BigDecimal(50)) && isMicropaymentAllowed
        binding.micropaymentDisclaimer.isVisible = visible
        binding.micropaymentDisclaimer.text = stringProvider.getString(ResourceIds.micropaymentDisclaimer)
    }

    /**
     * Passes the order's autopay flag to the container view model.
     */
    private fun updateAutopayState() {
        containerViewModel.setAutopay(isAutopayPayment())
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.acceptButton.isEnabled = enabled
    }

    /**
     * Disabling makes confirmButton ignore taps and focus, and hides both the select-account icon
     * and label, so no account can be picked.
     */
    private fun applyButtonState(enabled: Boolean) {
        with(binding) {
            confirmButton.isClickable = enabled
            confirmButton.isFocusable = enabled
            selectAccountIcon.setVisible(enabled)
            selectAccountLabel.setVisible(enabled)
        }
    }

    /**
     * Does nothing when the fragment has no activity, and in that case no status is reported
     * either. The finishRejected and finishCancelled paths below follow the same order, reporting
     * the status first and then setting RESULT_OK and finishing.
     */
    private fun finishCompleted() {
        activity?.let {
            statusReporter.completePayment(PaymentStatus.e)
            it.setResult(android.app.Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun finishRejected() {
        activity?.let {
            statusReporter.completePayment(PaymentStatus.d)
            it.setResult(android.app.Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun finishCancelled() {
        activity?.let {
            statusReporter.completePayment(PaymentStatus.c)
            it.setResult(android.app.Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * When no icon resource exists for the code, the code text itself is shown as a transparent
     * right-side placeholder.
     */
    private fun setupAmountCurrencyIcon(currencyCode: String) {
        val currencyIcon = CurrencyModel.iconResOf(currencyCode)
        if (currencyIcon != null) {
            binding.run {
                accountValue.showRightIconDefault(currencyIcon)
                accountValue.showRightIconDefault(currencyIcon)
            }
        } else {
            binding.run {
                accountValue.setRightPlaceholder(currencyCode, AmountEditText.RightPlaceholderBackground.TRANSPARENT)
                accountValue.setRightPlaceholder(currencyCode, AmountEditText.RightPlaceholderBackground.TRANSPARENT)
            }
        }
    }

    /**
     * Every argument defaults to null. For example, with no accountNumber the name falls back to
     * the no-account string, both IBAN titles are shown and the selected-account group is hidden.
     * With a number, the group is shown and the number is masked.
     */
    private fun setSelectedAccountInfo(
        accountName: String? = null,
        accountNumber: String? = null,
        accountAvailableValue: BigDecimal? = null
    ) {
        with(binding) {
            selectedAccountIban.text = accountNumber?.maskAccountNumber()
            selectedAccountName.text = accountName ?: stringProvider.getString(ResourceIds.noAccountSelected)

            // The available balance is always formatted in the default currency with an empty
            // second argument to CurrencyModel.of, whatever the account holds.
            selectedAccountAvailable.text = accountAvailableValue?.let {
                AmountModel(
                    value = it,
                    currencyModel = CurrencyModel.of(DEFAULT_CURRENCY_CODE, "")
                ).formatAmountText()
            }

            selectedAccountAvailable.setVisible(accountAvailableValue != null)
            selectedAccountIbanTitle.setVisible(accountNumber == null)
            noAccountIbanTitle.setVisible(accountNumber == null)
            groupSelectedAccountInformation.setVisible(accountNumber != null)
        }
    }

    companion object {
        /**
         * Argument keys for the payment order and the account list that onAttach reads.
         */
        private const val EXTRA_PAYMENT_DATA = "ValsarexPaymentActivity.PAYMENT_DATA"
        private const val EXTRA_PAYMENT_ACCOUNTS = "ValsarexPaymentActivity.PAYMENT_ACCOUNTS"
        /**
         * Used both for the amount field's currency decoration and for formatting the selected
         * account's available balance.
         */
        private const val DEFAULT_CURRENCY_CODE = "PLN"
    }
}
