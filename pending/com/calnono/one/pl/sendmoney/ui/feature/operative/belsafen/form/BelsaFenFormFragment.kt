/*
 * Runs one form step of a transfer flow. Its dependencies are injected in onAttach. The screen is
 * seeded from an activity-scoped shared view model that holds the selected details, accounts and
 * account. The form view model's state flow drives renderState, and its event flow drives
 * handleEvent. User actions (account tap, date option, date picker, amount typing, continue) go
 * back into the form view model. On a Next event the amount and date are copied into the shared
 * view model before the operative controller advances, so later steps read them from there.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.ColorIds
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.createViewModelLazyOperative
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentBelsaFenFormBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.BelsaFenOperativeSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.state.BelsaFenFormViewEvent
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.state.BelsaFenFormViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.tracker.CharityTracker.Home
import com.calnono.one.pl.ui.extension.clearErrorIfEnabled
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.extension.showErrorIfEnabled
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import component.ComponentProvider
import app.common.view.formatDate
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.sendmoney.inject.SendMoneyInjector
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layout.LayoutIds
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import app.ui.lifecycle.TextChangedListener
import app.common.view.getColorCompat
import viewext.hideProgress
import viewext.navigateBack
import viewext.onClick
import app.common.view.setAccessibilityImportant
import app.viewmodel2.ViewModelFactory
import kotlin.sequences.firstOrNull
import kotlin.sequences.mapNotNull
import kotlin.sequences.sequenceOf

internal class BelsaFenFormFragment :
    Fragment(LayoutIds.CHARITY_TRANSFER_FORM), Step {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context must be a ComponentProvider whose component is a
        // SendMoneyInjector. Otherwise this throws IllegalStateException, and no @Inject field
        // gets set.
        val sendMoneyInjector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} " +
                    "in the ApplicationComponent. If you're using a dagger.Subcomponent, you " +
                    "probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // Injection happens here, before onCreate. Every lateinit field below and every view model
        // factory lambda depends on it.
        sendMoneyInjector.inject(this)
    }

    /**
     * This is activity-scoped, so it is shared with the other steps of the flow. The factory
     * lambda runs only on first access, which happens after injection.
     */
    private val sharedViewModel: BelsaFenOperativeSharedViewModel by activityViewModels { viewModelFactory }
    private val viewModel: BelsaFenFormViewModel by viewModels { viewModelFactory }
    /**
     * The providers resolve the activity's store and default factory lazily, so this controller is
     * shared at activity scope rather than tied to this fragment.
     */
    private val operativeController by createViewModelLazyOperative(
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    private val binding: FragmentBelsaFenFormBinding by FragmentViewBindingDelegate(
        this,
        FragmentBelsaFenFormBinding::class.java
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    @Inject
    lateinit var timeManager: TimeManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no details are selected, the form view model is left unseeded.
        sharedViewModel.getSelectedDetails()?.let {
            viewModel.updateTransferData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        // The screen is reported on every resume, always as step "1".
        analytics.trackScreen(Home.CHARITY_HOME.screenName, mapOf("stepNumber" to "1"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo("[CHARITY_TRANSFER] Loaded charity transfer screen")
        // This must run before state collection starts. It reads the current state synchronously
        // to pick the initial date option.
        setupAmountAndAccounts()
        setupListeners()
        // Collection runs only while the view lifecycle is at least STARTED and restarts when it
        // returns there.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // onStart runs only if the accounts list is non-null. The flag is true when there are two
        // or more accounts, for example 2 gives true and 1 gives false.
        sharedViewModel.getAccounts()?.let { accounts ->
            viewModel.onStart(sharedViewModel.getSelectedAccount(), accounts.size > 1)
        }
    }

    private fun handleEvent(event: BelsaFenFormViewEvent) {
        when (event) {
            BelsaFenFormViewEvent.Back -> operativeController.reset()
            is BelsaFenFormViewEvent.Next -> {
                // The amount is read from the input widget, not from the event. Both values are
                // stored before next() so the following step sees them.
                sharedViewModel.setAmount(binding.amountInput.number)
                sharedViewModel.setTransferDate(event.date)
                operativeController.next()
            }
            is BelsaFenFormViewEvent.Error -> handleError(
                errorHandler,
                this,
                event.error,
                onClose = ::invokeCloseAction
            )
        }
    }

    /**
     * This is used as the error dialog's close action, so closing an error leaves the screen.
     */
    private fun invokeCloseAction() {
        navigateBack()
    }

    @Suppress("LongMethod")
    private fun renderState(state: BelsaFenFormViewState) {
        binding.run {
            bankAccountSelector.run {
                // The fragment-level loader is toggled from each state, including on every
                // re-render.
                loadingManager.setLoading(state.isLoading, this@BelsaFenFormFragment)
                numberText.text = state.accountNumber
                bankNameText.text = state.bankName
                balanceText.text = state.balance
                // Only the spoken description gets zero-width spaces; the visible balance text
                // stays unchanged.
                balanceText.contentDescription = state.balance.insertZeroWidthSpaces()
                arrowIcon.isVisible = state.isEditable
                debitLabelText.isVisible = state.isEditable
                debitLabelText.text = getString(
                    ResourceIds.ACCOUNTS_MONEY_TRANSFER_BANK_ACCOUNT_SELECTOR_DEBIT_LABEL_1
                )
                detailsLayout.isClickable = state.isEditable
                subtitleText.text = getString(ResourceIds.ACCOUNT_SUBTITLE)
            }
            labelAccount.text = state.title
            // These three analytics events are sent on every state emission, not once per field
            // edit.
            analytics.trackEvent(
                Home.CHARITY_HOME.screenName,
                Home.Event.FILL_ACCOUNT_NUMBER.eventName
            )
            labelNote.text = state.note
            analytics.trackEvent(
                Home.CHARITY_HOME.screenName,
                Home.Event.FILL_RECIPIENT.eventName
            )
            labelTotal.text = state.total
            analytics.trackEvent(
                Home.CHARITY_HOME.screenName,
                Home.Event.FILL_TITLE.eventName
            )
            bottomSeparator.isVisible = state.showBottom
            renderAmount(state)
            // This overrides the initial disabled state set in setupAmountAndAccounts.
            continueButton.isEnabled = state.isContinueEnabled
            labelDate.run {
                isVisible = state.showDate
                text = timeManager.formatDate(state.date, TimeManager.TimeFormat.DD_MM_YYYY)
            }
            labelDateHeader.isVisible = state.showDate
            separator.isVisible = state.showDate
            amountIcon.isVisible = state.showDate
        }
    }

    @Suppress("NestedBlockDepth")
    private fun renderAmount(state: BelsaFenFormViewState): AmountEditText =
        with(state.amountValidation) {
            with(binding.amountInput) {
                if (isError) {
                    errorMsgId?.let { showErrorIfEnabled(localizedStrings.localize(it)) }
                } else {
                    clearErrorIfEnabled()
                }
                this
            }
        }

    private fun setupToolbar() = with(topBarManager) {
        (toolbar as GenericToolbar?)?.run {
            setBackgroundColor(getColorCompat(ColorIds.TOOLBAR_BACKGROUND))
            setToolbarVisible(true)
            // The back action logs, tracks and navigates back. The close action asks for
            // confirmation first.
            attachDrawerLayout(this@BelsaFenFormFragment, ::onBackAction)
            setDrawerLayout(this@BelsaFenFormFragment, ::onCloseAction)
            title = sharedViewModel.getSelectedDetails()?.windowTitle ?: ""
        }
        progressBarHolder.progressBar?.hideProgress()
    }

    private fun onBackAction() {
        logger.logAction("[CHARITY_TRANSFER] Back button")
        analytics.trackEvent(Home.CHARITY_HOME.screenName, Home.Event.BACK.eventName)
        navigateBack()
    }

    private fun onCloseAction() {
        logger.logAction("[CHARITY_TRANSFER] Close button")
        analytics.trackEvent(Home.CHARITY_HOME.screenName, Home.Event.EXIT.eventName)
        // The flow is abandoned only from the dialog's confirm lambda. Dismissing the dialog keeps
        // the user on the form.
        showGenericDialog(this, localizedStrings, {
            operativeController.endWith(OperativeState.Abandon())
        })
    }

    // Marks the form's section labels as accessibility headings.
    private fun setupListeners() {
        binding.run {
            bankAccountSelector.subtitleText.setAccessibilityImportant(isHeading = true)
            labelTo.setAccessibilityImportant(isHeading = true)
            labelFrom.setAccessibilityImportant(isHeading = true)
            labelAmount.setAccessibilityImportant(isHeading = true)
            labelReference.setAccessibilityImportant(isHeading = true)
            dateSelector.labelText.setAccessibilityImportant(isHeading = true)
            labelDateHeader.setAccessibilityImportant(isHeading = true)
        }
    }

    private fun setupAmountAndAccounts() {
        val dateSelector = binding.dateSelector
        // A tap on the account details is forwarded to the view model. Whether it responds is
        // governed by detailsLayout's clickable flag, which is set from isEditable in renderState.
        binding.bankAccountSelector.detailsLayout.onClick {
            handleAccountClick()
        }
        binding.labelFee.text =
            sharedViewModel.getSelectedDetails()?.infoText.orEmpty()
        dateSelector.secondOption.text = getString(ResourceIds.DATE_VIEW_LABEL_4)
        val currentState = viewModel.state.value
        // The initial option is checked before the listener is attached, so restoring it does not
        // trigger resetState or setSelectedDate.
        dateSelector.optionGroup.check(if (currentState.showDate) dateSelector.secondOption.id else dateSelector.firstOption.id)
        dateSelector.optionGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                dateSelector.firstOption.id -> {
                    logger.logAction("[CHARITY_TRANSFER] Today button")
                    analytics.trackEvent(
                        Home.CHARITY_HOME.screenName,
                        Home.Event.TODAY.eventName
                    )
                    // Choosing the first option clears the custom date through resetState.
                    // Choosing the second sets today's date as the starting custom value.
                    viewModel.resetState()
                }

                dateSelector.secondOption.id -> {
                    logger.logAction("[CHARITY_TRANSFER] Custom date button")
                    analytics.trackEvent(
                        Home.CHARITY_HOME.screenName,
                        Home.Event.OWN_DATE.eventName
                    )
                    viewModel.setSelectedDate(getCalendarNow())
                }
            }
        }
        // The button starts disabled and is enabled only through state.isContinueEnabled in
        // renderState.
        binding.continueButton.isActivated = true
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener {
            logger.logAction("[CHARITY_TRANSFER] Done button")
            analytics.trackEvent(
                Home.CHARITY_HOME.screenName,
                Home.Event.READY.eventName
            )
            viewModel.onConfirmButtonClick()
        }
        // The date label opens a picker that is limited to a one-year window from now.
        binding.labelDate.onClick { handleIssueDateClick() }
        setupAmountListeners()
    }

    private fun handleAccountClick() {
        logger.logAction("[CHARITY_TRANSFER] Change account button")
        analytics.trackEvent(Home.CHARITY_HOME.screenName, Home.Event.CHANGE.eventName)
        viewModel.onBankAccountChangeClick()
    }

    private fun setupAmountListeners() {
        val amountInput = binding.amountInput
        amountInput.setRightPlaceholder(
            localizedStrings.localize(ResourceIds.ACCOUNTS_IMMEDIATE_TRANSFER_HINT_AMOUNT_LABEL),
            AmountEditText.RightPlaceholderBackground.TRANSPARENT
        )
        // Every text change passes both the parsed number and the raw text to validation.
        amountInput.onTextChangedListener = AfterTextChangedWatcher { s ->
            viewModel.validateAmount(amountInput.number, s)
        }
        // The FILL_AMOUNT event is sent only when the field loses focus (it == false), not when it
        // gains focus.
        amountInput.logFocusChange("[CHARITY_TRANSFER] Amount field") {
            if (!it)
                analytics.trackEvent(
                    Home.CHARITY_HOME.screenName,
                    Home.Event.FILL_AMOUNT.eventName
                )
        }
    }

    private fun handleIssueDateClick() {
        logger.logAction("[CHARITY_TRANSFER] Issue date button")
        // The picker opens on the chosen date, or on now if none is set. Its minimum is the
        // current moment and its maximum is one year later. A picked date goes straight to the
        // view model.
        showDatePicker(
            getSelectedCalendar(),
            getCalendarNow(),
            getMaxCalendar()
        ) {
            analytics.trackEvent(
                Home.CHARITY_HOME.screenName,
                Home.Event.FILL_DATE.eventName
            )
            viewModel.setSelectedDate(it)
        }
    }

    /**
     * This starts from the current time and replaces it with the state's date only when that date
     * is non-null.
     */
    private fun getSelectedCalendar() = getCalendarNow().apply {
        viewModel.state.value.date?.let {
            time = it
        }
    }

    /**
     * The current moment plus one calendar year is the latest date the picker allows.
     */
    private fun getMaxCalendar() = getCalendarNow().apply { add(Calendar.YEAR, 1) }

    private fun getCalendarNow() = Calendar.getInstance()

    /**
     * This adapts TextChangedListener so that only afterTextChanged reaches the block. A null
     * Editable arrives as the string "null", because Kotlin's toString on null returns that text.
     */
    class AfterTextChangedWatcher(
        private val block: (String) -> Unit
    ) : TextChangedListener() {
        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }
    }
}

/**
 * This returns the host activity's ViewModelStore when invoked. It throws IllegalStateException if
 * called while the fragment is detached, which is why it is passed as a lazy provider.
 */
class ViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

/**
 * This supplies the activity's default factory, so view models created through it do not use the
 * injected ViewModelFactory.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
