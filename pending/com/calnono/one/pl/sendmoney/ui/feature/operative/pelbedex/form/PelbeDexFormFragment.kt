/*
 * Runs a transfer form screen. It injects its dependencies from the application component, sends
 * input from the amount, account, title and name fields to PelbeDexFormViewModel, and redraws
 * every field from that view model's state flow. Events from the view model's event flow push the
 * account or recipient selection steps, show dialogs, or copy the form data into
 * PelbeDexSharedViewModel before advancing the flow through OperativeView. The shared view model
 * is scoped to the activity, so selections made in other steps reach this screen in onStart
 * through setupData. Listeners are wired before either flow is collected, and both flows are
 * collected only while the view lifecycle is at least STARTED.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form

import app.accounts2.BankAccountItem
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.domain.common.extension.isNotZero
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentPelbeDexFormBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewEvent
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewState.AmountValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewState.IbanValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewState.RequiredFieldValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewState.TitleValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account.PelbeDexAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient.PelbeDexRecipientSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag
import com.calnono.one.pl.ui.extension.clearErrorIfEnabled
import com.calnono.one.pl.ui.extension.setInputEnabled
import com.calnono.one.pl.ui.extension.showErrorIfEnabled
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.strings.StringReplacement
import app.common.view.formatDate
import dialogs.showGenericDialog
import app.res2.DrawableIds
import component.ComponentProvider
import ui.inputfield.TextInputView
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.sendmoney.inject.SendMoneyInjector
import smeresources.IconIds
import smeresources.LayoutIds
import smeresources.LengthIds
import smeresources.PlaceholderIds
import app.stepper.Step
import app.stepper.StepImpl
import app.ui.lifecycle.TextChangedListener
import analytics2.AnalyticsTracker
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showDialogSafely
import app.activity.result.Ids
import app.viewmodel2.ViewModelFactory

/**
 * The layout is given to the Fragment constructor, so the base class inflates it and the binding
 * delegate wraps the resulting view. Every binding access therefore happens in view callbacks or
 * in listeners registered on views.
 */
class PelbeDexFormFragment : Fragment(LayoutIds.SME_TRANSFER_FORM), Step {

    private val binding: FragmentPelbeDexFormBinding by FragmentViewBindingDelegate(
        this,
        FragmentPelbeDexFormBinding::class.java
    )

    /**
     * Must be set before viewModel or sharedViewModel is first read. onAttach injects it, and that
     * runs before onCreate calls viewModel.onInit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: PelbeDexFormViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity through activityViewModels. It outlives this fragment and carries the
     * selected bank account, recipient, amount and final form data between steps.
     */
    private val sharedViewModel: PelbeDexSharedViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var progressManager: CustomProgressBarHolder

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var analytics: DynatraceLogger

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Resolved from the activity's view model store and default factory, not this fragment's.
     * requireActivity runs only on first use, which is always after attachment.
     */
    private val controllerViewModel: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Created lazily, so requireContext is only called from announceError while the fragment is
     * attached.
     */
    private val accessibilityManager: AccessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Each watcher is a field, so the same instance is registered with its field every time the
     * view is created.
     */
    private val titleTextWatcher = AfterTextChangedListener {
        viewModel.onTitleChanged(it)
    }

    /**
     * Only moves the cursor to the end of the masked account text after each edit. The account
     * number reaches the view model on focus loss, not from this watcher.
     */
    private val accountTextWatcher = AfterTextChangedListener {
        binding.referenceInput.setSelection(binding.referenceInput.text.length)
    }

    private val nameTextWatcher = AfterTextChangedListener {
        viewModel.onRecipientNameChanged(it)
    }

    /**
     * Sends the field's parsed number together with whether the raw text is empty, rather than the
     * text itself.
     */
    private val amountTextWatcher = AfterTextChangedListener {
        viewModel.onAmountChanged(binding.amountInput.number, it.isEmpty())
    }

    companion object

    /**
     * Injection happens here because onCreate and onStart read injected fields right after
     * attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is SendMoneyInjector } as SendMoneyInjector?
            ?: run {
                // Reached when the application context is not a ComponentProvider, or when its
                // component does not implement SendMoneyInjector. error() throws
                // IllegalStateException, so attachment fails instead of leaving the lateinit
                // fields unset.
                val simpleName = SendMoneyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, including the new instance created when the fragment is
        // recreated.
        viewModel.onInit()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen from a later step records the
        // view again.
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so values chosen in the
        // selection steps pushed from here are sent back into the form view model. With no
        // selected bank account, setupData is skipped and the view model keeps whatever it already
        // had.
        sharedViewModel.selectedBankAccount?.let { selectedBankAccount ->
            viewModel.setupData(
                bankAccount = selectedBankAccount,
                vatAccount = sharedViewModel.vatAccount,
                recipientData = sharedViewModel.recipientItem,
                recipientId = sharedViewModel.selectedRecipientId
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar and form setup run before the collectors start. setupDateSelector reads
        // viewModel.state.value directly, and listeners must exist before the first render writes
        // text into the fields.
        analytics.logMessage("[ZUS_TRANSFER_SME] Loaded ZUS transfer screen")
        setupToolbar()
        setupForm()

        // Events and state are collected in separate coroutines, so a slow render never delays an
        // event and an event never waits for a render.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { handleEvent(it) }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { renderState(it) }
                .collect()
        }
    }

    private fun setupForm() {
        setupViews()
        setupDateSelector()
        setupAmountField()
        setupAccountField()
        setupTitleField()
        setupNameField()
    }

    /**
     * Both calls depend on sharedViewModel and view model data that are already available at view
     * creation, not on the state flow.
     */
    private fun setupViews() {
        with(binding) {
            updateSelectorVisibility(this)
            setupContinueButton()
        }
    }

    /**
     * isSingleAccount is true only when the account list is non-null and holds exactly one entry.
     * A null list, an empty list or three accounts all take the multi-account path: the header
     * becomes clickable and the three views are shown. INVISIBLE hides the views but keeps their
     * layout space, unlike GONE.
     */
    private fun updateSelectorVisibility(binding: FragmentPelbeDexFormBinding) {
        val isSingleAccount = sharedViewModel.bankAccounts?.size == 1

        if (!isSingleAccount) {
            // Attached only in the multi-account case. Tapping the header calls viewModel.onBack
            // rather than pushing a selection step.
            binding.headerLayout.setDefaultThrottledClickListener {
                analytics.logInfo("[ZUS_TRANSFER_SME] Change account button")
                tracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.CHANGE.eventName
                )
                viewModel.onBack()
            }
        }

        binding.formContainer.visibility = if (isSingleAccount) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        binding.infoIcon.visibility = if (isSingleAccount) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        binding.infoText.visibility = if (isSingleAccount) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The button starts disabled. renderState enables it whenever state.isValid is true, and
     * isActivated stays true independently of enablement.
     */
    private fun setupContinueButton() {
        binding.continueButton.apply {
            isActivated = true
            isEnabled = false
            setOnClickListener {
                analytics.logInfo("[ZUS_TRANSFER_SME] Done button")
                tracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.READY.eventName
                )
                viewModel.onContinueClick()
            }
        }
    }

    private fun setupDateSelector() {
        with(binding) {
            // The initial option is checked before the change listener is attached, so restoring
            // the selection does not call resetDate or onDateSelected.
            dateSelector.run {
                firstOption.text = getString(ResourceIds2.anotherDateOption)
                with(viewModel.state.value) {
                    // firstOption is the other-date choice and is checked when
                    // isAnotherDateTextVisible is true; otherwise secondOption is checked.
                    optionGroup.check(if (isAnotherDateTextVisible) firstOption.id else secondOption.id)
                }
                optionGroup.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        secondOption.id -> {
                            analytics.logInfo("[ZUS_TRANSFER_SME] Today button")
                            tracker.trackEvent(
                                ZusTrackerTag.Form.ZUS_FORM.screenName,
                                ZusTrackerTag.Form.Event.TODAY.eventName
                            )
                            viewModel.resetDate()
                        }

                        firstOption.id -> {
                            analytics.logInfo("[ZUS_TRANSFER_SME] Custom date button")
                            tracker.trackEvent(
                                ZusTrackerTag.Form.ZUS_FORM.screenName,
                                ZusTrackerTag.Form.Event.OTHER_DAY.eventName
                            )
                            // Choosing the custom-date option first selects the current moment.
                            // The label below then opens the picker to change it.
                            viewModel.onDateSelected(calendarInstance)
                        }
                    }
                }
                targetLabelText.setDefaultThrottledClickListener {
                    analytics.logInfo("[ZUS_TRANSFER_SME] Issue date button")
                    // The picker opens on the state's date, or now if none is set, and is also
                    // given the current moment and maxIssueDate. The chosen calendar is tracked
                    // and then passed to onDateSelected.
                    showDatePicker(
                        issueDateCalendar,
                        calendarInstance,
                        maxIssueDate
                    ) { calendar ->
                        tracker.trackEvent(
                            ZusTrackerTag.Form.ZUS_FORM.screenName,
                            ZusTrackerTag.Form.Event.DATE.eventName
                        )
                        viewModel.onDateSelected(calendar)
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh Calendar on every read and overwrites its time with transferDate only when
     * that date is non-null. A null date leaves it at now.
     */
    private val issueDateCalendar: Calendar
        get() = calendarInstance
            .apply {
                val date = viewModel.state.value.transferDate
                if (date != null) {
                    time = date
                }
            }

    /**
     * Every read returns a new instance, so the add in maxIssueDate and the time change in
     * issueDateCalendar never affect another caller's calendar.
     */
    private val calendarInstance: Calendar
        get() = Calendar.getInstance()

    /**
     * Moves a fresh now calendar forward by one calendar year. A call made in any given month
     * returns the same day and time in that month of the following year.
     */
    private val maxIssueDate: Calendar
        get() {
            val maxIssueDate = calendarInstance
            maxIssueDate.add(Calendar.YEAR, 1)
            return maxIssueDate
        }

    /**
     * Besides the amount field, this also prepares conceptInput and referenceDivider, which are
     * hidden together when touched or when a non-zero amount is already shared.
     */
    private fun setupAmountField() {
        val amountField = binding.amountInput
        val amountHint = stringProvider.getString(PlaceholderIds.AMOUNT)

        amountField.setRightPlaceholder(amountHint, AmountEditText.RightPlaceholderBackground.TRANSPARENT)
        amountField.onTextChangedListener = amountTextWatcher

        amountField.logFocusChange("[ZUS_TRANSFER_SME] Amount field") { hasFocus ->
            if (!hasFocus) {
                tracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.AMOUNT.eventName
                )
            }
        }

        // conceptInput always starts with this default text, and its underline view is made
        // transparent.
        val defaultTitle = stringProvider.getString(ResourceIds2.conceptInfoText)
        binding.conceptInput.apply {
            setText(defaultTitle)
            findViewById<View>(Ids.UNDERLINE_VIEW).setBackgroundResource(android.R.color.transparent)
        }

        // The touch listener hides both views and returns false, so the touch is not consumed and
        // normal touch handling continues.
        binding.referenceDivider.setOnTouchListener { _, _ ->
            binding.referenceDivider.visibility = View.GONE
            binding.conceptInput.visibility = View.GONE
            false
        }

        // A null or zero shared amount leaves both views visible; only a non-zero amount hides
        // them at setup.
        sharedViewModel.amount?.let { amount ->
            if (amount.isNotZero()) {
                binding.referenceDivider.visibility = View.GONE
                binding.conceptInput.visibility = View.GONE
            }
        }

        // Turning off saved state stops Android from restoring the field's own text. The view
        // model's state, applied in renderAmount, is then the only source of the value.
        amountField.isSaveEnabled = false
        // The inner hint view receives the same placeholder text as the right-hand placeholder.
        amountField.findViewById<TextView>(Ids.HINT_VIEW).hint = amountHint
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTitleField() {
        val defaultTitle = stringProvider.getString(ResourceIds2.ixteFenTitle)

        // Touching the divider clears the notes field only while it still holds the default title,
        // compared as plain strings. The divider is then hidden, and returning false lets the
        // touch pass through.
        binding.errorDivider.setOnTouchListener { _, _ ->
            val messageInput = binding.notesInput
            val inputFieldText = messageInput.text.toString()

            if (inputFieldText == defaultTitle.toString())
                messageInput.clear()

            binding.errorDivider.visibility = View.GONE
            false
        }

        with(binding.notesInput) {
            // Limits come from integer resources, so the allowed length is defined outside this
            // class.
            maxLength = resources.getInteger(LengthIds.TITLE)
            setOnTextChangedListener(titleTextWatcher)

            logFocusChange("[ZUS_TRANSFER_SME] Title field") { hasFocus ->
                if (!hasFocus) {
                    tracker.trackEvent(
                        ZusTrackerTag.Form.ZUS_FORM.screenName,
                        ZusTrackerTag.Form.Event.TITLE.eventName
                    )
                }
            }

            val inputFieldText = text

            // The default title is inserted only when the field is blank, so text already in the
            // field is kept.
            if (inputFieldText.isBlank()) {
                setText(defaultTitle)
            }

            isSaveEnabled = false
        }
    }

    private fun setupNameField() {
        with(binding.descriptionInput) {
            maxLength = resources.getInteger(LengthIds.RECIPIENT_NAME)

            // The icon pushes the recipient selection step. The choice comes back through
            // sharedViewModel in onStart.
            setIcon(IconIds.SELECT_RECIPIENT) {
                analytics.logInfo("[ZUS_TRANSFER_SME] Select recipient button")
                tracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.CONTACT.eventName
                )
                controllerViewModel.pushStep(
                    StepImpl(PelbeDexRecipientSelectionFragment::class.java, null, null, true, true)
                )
            }

            setOnTextChangedListener(nameTextWatcher)

            logFocusChange("[ZUS_TRANSFER_SME] Recipient name field") { hasFocus ->
                if (!hasFocus) {
                    tracker.trackEvent(
                        ZusTrackerTag.Form.ZUS_FORM.screenName,
                        ZusTrackerTag.Form.Event.RECIPIENT.eventName
                    )
                }
            }

            // The field always starts with this fixed text on view creation. renderName replaces
            // it whenever state.recipientName differs.
            setText("ZUS")
            isSaveEnabled = false
        }
    }

    private fun setupAccountField() {
        with(binding.referenceInput) {
            maxLength = resources.getInteger(LengthIds.ACCOUNT_NUMBER)
            setInputType(InputType.TYPE_CLASS_NUMBER)
            // The mask is two digits followed by six groups of four, which is 26 digits and 32
            // characters including the six spaces.
            setMask("## #### #### #### #### #### ####")

            logFocusChange("[ZUS_TRANSFER_SME] Recipient account number field") { hasFocus ->
                if (!hasFocus) {
                    tracker.trackEvent(
                        ZusTrackerTag.Form.ZUS_FORM.screenName,
                        ZusTrackerTag.Form.Event.ACCOUNT.eventName
                    )
                    // The account number is validated only when the field loses focus. The masked
                    // text, spaces included, is sent here; buildTransferRequest strips the spaces
                    // later.
                    viewModel.onIbanChanged(binding.referenceInput.text.toString())
                }
            }

            setOnTextChangedListener(accountTextWatcher)

            isSaveEnabled = false
        }
    }

    /**
     * Each event is handled once, as it arrives from the event flow. Nothing here is replayed from
     * state.
     */
    private fun handleEvent(event: PelbeDexFormViewEvent) {
        when (event) {
            PelbeDexFormViewEvent.Idle -> {
                // Marks the recipient as selected in the shared view model and moves on to the
                // account selection step.
                sharedViewModel.recipientSelected = true
                controllerViewModel.pushStep(
                    StepImpl(PelbeDexAccountSelectionFragment::class.java, null, null, true, true)
                )
            }

            PelbeDexFormViewEvent.Loading -> goToConfirmation()

            is PelbeDexFormViewEvent.InitialError -> errorHandler.handleError(this, event.errorType) {
                popBackStackIfAdded()
            }

            is PelbeDexFormViewEvent.Finished -> {
                // Not cancelable and without a close button, so the only way out is the accept
                // button, which ends the flow with OperativeState.Abandon.
                val dialog = GenericDialogFragment().apply {
                    setImageRes(DrawableIds.abandonDialogImage)
                    setTitleText(stringProvider.getString(ResourceIds2.abandonDialogTitle))
                    setDescriptionText(stringProvider.getString(ResourceIds2.abandonDialogDescription))
                    setPositiveText(stringProvider.getString(ResourceIds2.dialogAcceptButton))
                    setPositiveCallback {
                        controllerViewModel.endWith(OperativeState.Abandon())
                    }
                    isCancelable = false
                    setShowCloseButton(false)
                }
                dialog.showDialogSafely(parentFragmentManager)
            }

            is PelbeDexFormViewEvent.NotEnoughFunds -> {
                // The lacking amount is inserted into the description text. Accepting still
                // continues to confirmation, so insufficient funds does not block the transfer
                // here.
                val dialog = GenericDialogFragment().apply {
                    setImageRes(DrawableIds.insufficientFundsDialogImage)
                    setTitleText(stringProvider.getString(ResourceIds2.insufficientFundsTitle))
                    setDescriptionText(
                        stringProvider.formatString(
                            ResourceIds2.insufficientFundsDescription,
                            StringReplacement.forValue().withText(event.lackingAmount)
                        )
                    )
                    setPositiveText(stringProvider.getString(ResourceIds2.dialogAcceptButton))
                    setPositiveCallback {
                        goToConfirmation()
                    }
                    setShowCloseButton(false)
                    isCancelable = false
                }
                dialog.showDialogSafely(parentFragmentManager)
            }
        }
    }

    /**
     * Reads the current state snapshot and stores it in the shared view model before calling next,
     * so the next step finds the form data already set.
     */
    private fun goToConfirmation() {
        val state = viewModel.state.value
        val request = buildTransferRequest(state)

        sharedViewModel.setFormData(
            amount = state.amount,
            transferDate = state.transferDate,
            title = state.title,
            recipientSelected = state.recipientSelected,
            recipientName = state.recipientName,
            request = request
        )

        controllerViewModel.next()
    }

    /**
     * Only title and iban carry data. number and currency are empty strings and allowTransaction
     * is false. For example, a state account of "12 3456 7890" gives the iban "1234567890".
     */
    private fun buildTransferRequest(state: PelbeDexFormViewState): BankAccountItem {
        val recipientName = state.recipientName
        // Drops the spaces added by the account number mask
        val recipientAccountNumber = state.recipientAccountNumber.filterNot { it.isWhitespace() }

        return BankAccountItem(
            number = "",
            title = recipientName,
            iban = recipientAccountNumber,
            currency = "",
            allowTransaction = false
        )
    }

    /**
     * Does nothing when accessibility is off. Otherwise every shown field error is sent as its own
     * event, so each state emission that still carries an error announces it again.
     */
    private fun announceError(errorText: String) {
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.text.add(errorText)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    private fun trackScreenView() {
        // The step number is always reported as "1".
        tracker.trackScreen(
            ZusTrackerTag.Form.ZUS_FORM.screenName,
            mapOf("stepNumber" to "1")
        )
    }

    private fun renderSummary(state: PelbeDexFormViewState) {
        with(binding) {
            sourceLabelText.text = state.bankAccountName
            labelTwoText.text = state.bankAccountBalance
            sourceAccountText.text = state.bankAccountNumber
            // This label comes from the shared view model, not from the form state.
            amountLabelText.text = sharedViewModel.buildVatAccountLabel()
        }
    }

    private fun renderAmount(state: PelbeDexFormViewState) {
        val amountField = binding.amountInput

        // A null amount leaves the field untouched. A non-null amount is written only when it
        // differs, so the field's own edits do not loop back through amountTextWatcher.
        state.amount?.let {
            if (amountField.number != it)
                amountField.number = it
        }

        when (state.amountValidationState) {
            // PENDING and CORRECT_AMOUNT both clear the error. Each of the other three states
            // shows its own message.
            AmountValidationState.PENDING -> amountField.clearErrorIfEnabled()
            AmountValidationState.EMPTY_AMOUNT -> {
                amountField.showFieldError(ResourceIds2.emptyFieldError)
            }
            AmountValidationState.TOO_SMALL_AMOUNT -> {
                amountField.showFieldError(ResourceIds2.amountTooSmallError)
            }
            AmountValidationState.TOO_LARGE_AMOUNT -> {
                amountField.showFieldError(ResourceIds2.amountTooLargeError)
            }
            AmountValidationState.CORRECT_AMOUNT -> amountField.clearErrorIfEnabled()
        }
    }

    private fun renderDate(state: PelbeDexFormViewState) {
        with(binding) {
            with(targetLabelText) {
                // The label, balance text, calendar icon and separator all follow
                // isAnotherDateTextVisible. GONE removes them from the layout entirely.
                visibility = when (state.isAnotherDateTextVisible) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                text = formatDate(timeManager, state.transferDate, TimeManager.TimeFormat.DD_MM_YYYY)
            }

            sourceBalanceText.visibility = when (state.isAnotherDateTextVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            calendarIcon.visibility = when (state.isAnotherDateTextVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            separator.visibility = when (state.isAnotherDateTextVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun renderAccount(state: PelbeDexFormViewState) {
        val recipientAccountField = binding.referenceInput

        // The account input is enabled only when state.recipientSelected is false, so it is locked
        // while a recipient is chosen.
        val isRecipientSelected = !state.recipientSelected

        recipientAccountField.setInputEnabled(isRecipientSelected)

        // Text is replaced only when it differs, which keeps the cursor and mask intact during
        // typing.
        if (recipientAccountField.text != state.recipientAccountNumber)
            recipientAccountField.text = state.recipientAccountNumber

        // PENDING and CORRECT clear the error. TOO_LONG, TOO_SHORT, MASK_NOT_MATCH and
        // CHECKSUM_INCORRECT each map to their own message.
        when (state.ibanValidationState) {
            IbanValidationState.PENDING -> recipientAccountField.clearErrorIfEnabled()
            IbanValidationState.TOO_LONG -> {
                recipientAccountField.showFieldError(ResourceIds2.accountTooLongError)
            }

            IbanValidationState.TOO_SHORT -> {
                recipientAccountField.showFieldError(ResourceIds2.accountTooShortError)
            }

            IbanValidationState.MASK_NOT_MATCH -> {
                recipientAccountField.showFieldError(ResourceIds2.accountMaskError)
            }

            IbanValidationState.CHECKSUM_INCORRECT -> {
                recipientAccountField.showFieldError(ResourceIds2.accountChecksumError)
            }
            IbanValidationState.CORRECT ->
                recipientAccountField.clearErrorIfEnabled()
        }
    }

    private fun renderName(state: PelbeDexFormViewState) {
        val recipientNameField = binding.descriptionInput

        // Replaced only on difference. This is also where the fixed starting text from
        // setupNameField gives way to the state's name.
        if (recipientNameField.text != state.recipientName)
            recipientNameField.text = state.recipientName

        when (state.recipientValidationState) {
            RequiredFieldValidationState.PENDING ->
                recipientNameField.clearErrorIfEnabled()

            RequiredFieldValidationState.EMPTY -> {
                recipientNameField.showFieldError(ResourceIds2.emptyFieldError)
            }

            RequiredFieldValidationState.CORRECT ->
                recipientNameField.clearErrorIfEnabled()
        }
    }

    /**
     * Runs on every state emission and redraws all fields. The continue button follows
     * state.isValid, so any field turning invalid disables it again.
     */
    private fun renderState(state: PelbeDexFormViewState) {
        renderAccount(state)
        renderSummary(state)
        renderAmount(state)
        renderDate(state)
        renderName(state)
        renderTitle(state)
        binding.continueButton.isEnabled = state.isValid
    }

    private fun renderTitle(state: PelbeDexFormViewState) {
        val titleField = binding.notesInput

        if(state.title != stringProvider.getString(ResourceIds2.ixteFenTitle)) {
            sharedViewModel.selectedRecipientId = state.title
        }

        // Written only when it differs, so typing into the field does not reset its text or
        // cursor.
        if (titleField.text != state.title)
            titleField.text = state.title

        when (state.titleValidationState) {
            TitleValidationState.PENDING -> titleField.clearErrorIfEnabled()

            TitleValidationState.EMPTY -> {
                titleField.showFieldError(ResourceIds2.emptyFieldError)
            }

            TitleValidationState.INVALID_CHARACTERS -> {
                titleField.showFieldError(ResourceIds2.invalidCharactersError)
            }

            TitleValidationState.CORRECT -> titleField.clearErrorIfEnabled()
        }
    }

    /**
     * The message is looked up once, announced for accessibility first, and then passed to the
     * field's error display.
     */
    private fun TextInputView.showFieldError(errorRes: Int) {
        val errorText = stringProvider.getString(errorRes)
        announceError(errorText.toString())
        showErrorIfEnabled(errorText)
    }

    /**
     * The toolbar is configured only when the manager has one. The nullable cast returns null for
     * a missing toolbar but throws for a toolbar of another type.
     */
    private fun setupToolbar() {
        toolbarManager.let {
            val toolbar = it.toolbar as GenericToolbar?
            if (toolbar != null) {
                toolbar.applyColors()
                toolbar.setBackVisible(true)
                // Back steps the operative flow back through OperativeView instead of popping this
                // fragment directly.
                it.setBackListener(this) {
                    analytics.logInfo("[ZUS_TRANSFER_SME] Back button")
                    tracker.trackEvent(
                        ZusTrackerTag.Form.ZUS_FORM.screenName,
                        ZusTrackerTag.Form.Event.BACK.eventName
                    )
                    controllerViewModel.back()
                }
                it.setCloseListener(this) {
                    analytics.logInfo("[ZUS_TRANSFER_SME] Close button")
                    // Close asks for confirmation first. Only the OK callback tracks the exit and
                    // ends the flow with OperativeState.Abandon.
                    showGenericDialog(stringProvider, onOkPressed = {
                        tracker.trackEvent(
                            ZusTrackerTag.Form.ZUS_FORM.screenName,
                            ZusTrackerTag.Form.Event.EXIT.eventName
                        )
                        controllerViewModel.endWith(OperativeState.Abandon())
                    })
                }
                toolbar.title = stringProvider.getString(ResourceIds2.ixteFenTitle)
            }
        }

        // Runs whether or not a toolbar exists, so any progress bar left visible by an earlier
        // step is hidden.
        progressManager.progressBar?.hide()
    }

    /**
     * Only afterTextChanged is overridden. The block receives the whole current text as a String
     * after each edit.
     */
    class AfterTextChangedListener(private val block: (String) -> Unit) : TextChangedListener() {
        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }
    }
}
