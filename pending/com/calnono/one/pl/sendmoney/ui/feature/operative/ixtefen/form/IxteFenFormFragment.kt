/*
 * Shows the form step of a transfer flow (log tag ZUS_TRANSFER), where the user picks a source
 * account, enters recipient account number, name, title, amount and an optional execution date.
 * Field edits go to the fragment-scoped IxteFenFormViewModel, which emits a state that renderState
 * writes back into the views, plus one-off events that handleEvent turns into navigation.
 * IxteFenSharedViewModel is activity-scoped and carries selections between steps: onStart copies
 * it into the form view model each time the screen starts, and a Loading event copies the form
 * state back before moving forward. Navigation between steps goes through the activity-scoped
 * OperativeView.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form

import app.accounts2.BankAccountItem
import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.domain.common.extension.isNotZero
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentIxteFenFormBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection.IxteFenAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state.IxteFenFormViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state.IxteFenFormViewState.AmountValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state.IxteFenFormViewState.IbanValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state.IxteFenFormViewState.RequiredFieldValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state.IxteFenFormViewState.TitleValidationState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection.IxteFenRecipientSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag
import com.calnono.one.pl.ui.extension.clearErrorIfEnabled
import com.calnono.one.pl.ui.extension.setInputEnabled
import com.calnono.one.pl.ui.extension.showErrorIfEnabled
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import app.common.view.formatDate
import component.ComponentProvider
import dialogs.showGenericDialog
import formevents.IxteFenFormViewEvent
import app.sendmoney.inject.SendMoneyInjector
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import sendmoneyresources.IconIds
import sendmoneyresources.InputLengths
import sendmoneyresources.LayoutIds
import sendmoneyresources.StringIds
import app.stepper.Step
import app.stepper.StepImpl
import app.ui.lifecycle.TextChangedListener
import app.activity.result.Ids
import app.viewmodel2.ViewModelFactory
import app.common.view.popBackStackIfAdded
import app.common.view.setThrottledClickListener
import java.util.Calendar
import javax.inject.Inject

class IxteFenFormFragment : Fragment(LayoutIds.ixteFenForm), Step {

    /**
     * Used by both view-model delegates below; it is filled in onAttach, so those delegates must
     * not be touched before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity, so only the shared
     * one keeps data across the flow's steps.
     */
    private val viewModel: IxteFenFormViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: IxteFenSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Valid only while the fragment's view exists, so anything that reads binding, including the
     * watchers below, must run within the view lifecycle.
     */
    private val binding: FragmentIxteFenFormBinding by FragmentViewBindingDelegate(
        this,
        FragmentIxteFenFormBinding::class.java
    )

    /**
     * Watchers are kept as fields so the same listener instance is attached to each field during
     * setup.
     */
    private val recipientNameWatcher = OnTextChanged { viewModel.onRecipientNameChange(it) }
    private val titleWatcher = OnTextChanged { viewModel.onTitleChange(it) }
    /**
     * Obtained from the activity's ViewModelStore, so every step hosted by the same activity works
     * on one flow controller; pushStep, next, back and endWith all go through it.
     */
    private val operativeView: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Only moves the caret to the end after each change, for example after the mask inserts
     * spaces; the number reaches the view model on focus loss instead (see setupIbanField).
     */
    private val ibanWatcher = OnTextChanged { binding.maskEditText.setSelection(binding.maskEditText.text.length) }
    /**
     * Sends both the parsed number and whether the raw text is empty, so the view model can tell
     * an empty field apart from a typed value.
     */
    private val amountWatcher = OnTextChanged { viewModel.onAmountChange(binding.amountEditText.getNumber(), it.isEmpty()) }

    /**
     * Lazy, so the system service is looked up only when an error is first announced.
     */
    private val accessibilityManager: AccessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that provides this screen's bindings
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is SendMoneyInjector } as SendMoneyInjector?
            ?: error(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // Fills every @Inject field; this has to happen here, before onCreate, because onInit
        // below already needs viewModelFactory. If the application component is not a
        // SendMoneyInjector, the error above is thrown during attach.
        injector.inject(this)
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Runs on each fragment creation; after a configuration change the same fragment-scoped
        // view model instance receives it again.
        viewModel.onInit()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a pushed selection step records another screen
        // view.
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        // Re-read on every start, so an account or recipient chosen in a pushed selection step
        // shows up when the user returns. The title is restored from the shared recipient id,
        // which renderTitle stores.
        viewModel.onSelectedAccountChange(sharedViewModel.getSelectedAccount())
        viewModel.onSelectedRecipientChange(sharedViewModel.getRecipient())
        viewModel.onTransferTitleChange(sharedViewModel.getRecipientId())
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        logger.logMessage("[ZUS_TRANSFER] Loaded ZUS transfer screen")
        setupToolbar()
        setupViews()
        // Both flows are collected for the view lifecycle, so nothing is rendered or handled after
        // the view is destroyed.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
    }

    /**
     * Runs before state collection starts, so the initial check in setupDateSelector reads
     * state.value directly instead of waiting for a render.
     */
    private fun setupViews() {
        setupFields()
        setupDateSelector()
        setupAmountField()
        setupIbanField()
        setupTitleField()
        setupRecipientNameField()
    }

    private fun setupFields() {
        setupAccountSection(binding)
        setupDoneButton()
    }

    private fun setupDateSelector() {
        val dateSelector = binding.itemDateSelectorBinding
        dateSelector.firstOption.text = getString(ResourceIds.otherDateLabel)

        // firstOption is the "other date" choice and secondOption the "today" choice; the current
        // state decides which one starts checked.
        val selectedOption = when (viewModel.state.value.isAnotherDateTextVisible) {
            true -> dateSelector.firstOption
            false -> dateSelector.secondOption
        }

        // Checked before the listener is attached, so restoring the selection does not clear the
        // form or send analytics.
        dateSelector.optionGroup.check(selectedOption.id)
        dateSelector.optionGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                dateSelector.secondOption.id -> {
                    logger.logInfo("[ZUS_TRANSFER] Today button")
                    analyticsTracker.trackEvent(
                        ZusTrackerTag.Form.ZUS_FORM.screenName,
                        ZusTrackerTag.Form.Event.TODAY.eventName
                    )
                    // Choosing today resets the form's date state through clearFormState.
                    viewModel.clearFormState()
                }
                dateSelector.firstOption.id -> {
                    logger.logInfo("[ZUS_TRANSFER] Custom date button")
                    analyticsTracker.trackEvent(
                        ZusTrackerTag.Form.ZUS_FORM.screenName,
                        ZusTrackerTag.Form.Event.OTHER_DAY.eventName
                    )
                    // Choosing another date starts with the current moment; the user can then
                    // refine it with the date picker on dateLabelTextView.
                    viewModel.onDateChange(currentCalendar())
                }
            }
        }
        binding.dateLabelTextView.setThrottledClickListener {
            logger.logInfo("[ZUS_TRANSFER] Issue date button")
            // The picker opens at the chosen date (or now) and is bounded from now up to one year
            // ahead: if today is day D, the latest selectable day is D one year later.
            showDatePicker(
                this,
                selectedDateCalendar(),
                currentCalendar(),
                maxDateCalendar()
            ) {
                analyticsTracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.DATE.eventName
                )
                viewModel.onDateChange(it)
            }
        }
    }

    /**
     * Each helper builds a fresh Calendar at the current time, so the bounds are recomputed every
     * time the picker opens.
     */
    private fun maxDateCalendar() = currentCalendar().apply { add(Calendar.YEAR, 1) }

    private fun currentCalendar() = Calendar.getInstance()

    /**
     * Falls back to the current time when no transferDate is set yet.
     */
    private fun selectedDateCalendar() = currentCalendar().apply {
        viewModel.state.value.transferDate?.let { time = it }
    }

    private fun setupAccountSection(binding: FragmentIxteFenFormBinding) {
        // A null account list gives a null size, which is not 1, so that case is treated like
        // several accounts and the container stays clickable.
        val isOneAccount = sharedViewModel.getAccounts()?.size == 1
        if (!isOneAccount) {
            binding.containerLayout.setThrottledClickListener {
                logger.logInfo("[ZUS_TRANSFER] Change account button")
                analyticsTracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.CHANGE.eventName
                )
                viewModel.onChangeAccountClick()
            }
        }
        // isInvisible keeps the views' layout space, so the section does not shift when there is
        // only one account.
        binding.linearLayout.isInvisible = isOneAccount
        binding.appCompatImageView.isInvisible = isOneAccount
        binding.labelTextView.isInvisible = isOneAccount
    }

    /**
     * Starts disabled; renderState enables it only while state.isFormValid is true.
     */
    private fun setupDoneButton() = with(binding.debouncingButton) {
        isActivated = true
        isEnabled = false
        setOnClickListener {
            logger.logInfo("[ZUS_TRANSFER] Done button")
            analyticsTracker.trackEvent(
                ZusTrackerTag.Form.ZUS_FORM.screenName,
                ZusTrackerTag.Form.Event.READY.eventName
            )
            // The view model validates and answers with an event; a Loading event makes
            // handleEvent store the data and advance the flow.
            viewModel.onContinueClick()
        }
    }

    private fun setupIbanField() = with(binding.maskEditText) {
        maxLength = resources.getInteger(InputLengths.accountNumberMaxLength)
        inputType = InputType.TYPE_CLASS_NUMBER
        // The mask has 26 digit slots in a 2 + 6×4 grouping; maxLength comes from a resource and
        // must allow for the spaces the mask adds.
        setMask("## #### #### #### #### #### ####")
        logFocusChange("[ZUS_TRANSFER] Recipient account number field") { hasFocus ->
            if (!hasFocus) {
                analyticsTracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.ACCOUNT.eventName
                )
                // The masked text, spaces included, is sent only when the field loses focus, so
                // IBAN validation errors appear after the user leaves the field.
                viewModel.onIbanChange(binding.maskEditText.text.toString())
            }
        }
        setOnTextChangedListener(ibanWatcher)
        // The view does not restore its own text; after recreation renderIban repopulates it from
        // the state.
        isSaveEnabled = false
    }

    private fun setupRecipientNameField() = with(binding.secondGenericEditText) {
        maxLength = resources.getInteger(InputLengths.recipientNameMaxLength)
        setIcon(IconIds.contactsIcon) {
            logger.logInfo("[ZUS_TRANSFER] Select recipient button")
            analyticsTracker.trackEvent(
                ZusTrackerTag.Form.ZUS_FORM.screenName,
                ZusTrackerTag.Form.Event.CONTACT.eventName
            )
            // The contacts icon opens the recipient selection step; the chosen recipient comes
            // back through sharedViewModel in onStart.
            operativeView.pushStep(
                StepImpl(IxteFenRecipientSelectionFragment::class.java, null, null, true, true)
            )
        }
        setOnTextChangedListener(recipientNameWatcher)
        logFocusChange("[ZUS_TRANSFER] Recipient name field") { hasFocus ->
            if (!hasFocus) analyticsTracker.trackEvent(
                ZusTrackerTag.Form.ZUS_FORM.screenName,
                ZusTrackerTag.Form.Event.RECIPIENT.eventName
            )
        }
        // The default recipient name is assigned after the watcher has been attached at
        // setOnTextChangedListener.
        text = "ZUS"
        isSaveEnabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTitleField() {
        val placeholder = localizedStrings.getString(ResourceIds.ixteFenTitle)
        // The title field starts with the localized screen title as a placeholder; touching the
        // overlay divider clears that placeholder (but not user text) and hides the divider.
        // Returning false leaves the touch unconsumed, so it still reaches the views below.
        binding.fifthDivider.setOnTouchListener { _, _ ->
            if (binding.thirdGenericEditText.text.toString() == placeholder.toString()) {
                binding.thirdGenericEditText.clear()
            }
            binding.fifthDivider.isVisible = false
            false
        }
        with(binding.thirdGenericEditText) {
            maxLength = resources.getInteger(InputLengths.titleMaxLength)
            setOnTextChangedListener(titleWatcher)
            logFocusChange("[ZUS_TRANSFER] Title field") { hasFocus ->
                if (!hasFocus) analyticsTracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.TITLE.eventName
                )
            }
            // Only a blank field receives the placeholder, so a title already present is kept.
            if (text.isBlank()) text = placeholder
            isSaveEnabled = false
        }
    }

    private fun handleEvent(event: IxteFenFormViewEvent) {
        when (event) {
            // Idle marks the account as checked in the shared model and opens account selection;
            // onStart reads the result back.
            IxteFenFormViewEvent.Idle -> {
                sharedViewModel.setAccountChecked(true)
                operativeView.pushStep(
                    StepImpl(IxteFenAccountSelectionFragment::class.java, null, null, true, true)
                )
            }
            is IxteFenFormViewEvent.Loading -> {
                // Reads the latest state snapshot when the event arrives, so the shared model
                // receives exactly what is shown.
                with(viewModel.state.value) {
                    sharedViewModel.updateTransferDetails(
                        amount,
                        transferDate,
                        title,
                        isRecipientSelected,
                        recipientName,
                        buildRecipientItem(this)
                    )
                    // Advancing only after updateTransferDetails ensures the next step finds the
                    // data in the shared model.
                    operativeView.next()
                }
            }
            is IxteFenFormViewEvent.InitialError -> {
                globalErrorHandler.handleError(this@IxteFenFormFragment, event.errorType) {
                    // The error handler's callback removes this step if the fragment is still
                    // added.
                    popBackStackIfAdded()
                }
            }
        }
    }

    private fun setupAmountField() {
        val hint = localizedStrings.getString(StringIds.amountCurrency)
        binding.amountEditText.setRightPlaceholder(hint, AmountEditText.RightPlaceholderBackground.TRANSPARENT)
        binding.amountEditText.onTextChangedListener = amountWatcher
        binding.amountEditText.logFocusChange("[ZUS_TRANSFER] Amount field") { hasFocus ->
            if (!hasFocus) analyticsTracker.trackEvent(
                ZusTrackerTag.Form.ZUS_FORM.screenName,
                ZusTrackerTag.Form.Event.AMOUNT.eventName
            )
        }
        // The info text sits in a read-only looking field with a transparent background; touching
        // the overlay divider hides both the divider and the text.
        binding.genericEditText.text = localizedStrings.getString(ResourceIds.amountInfoText)
        binding.genericEditText.findViewById<View>(Ids.inputBackground).setBackgroundResource(android.R.color.transparent)
        binding.fourthDivider.setOnTouchListener { _, _ ->
            binding.fourthDivider.isVisible = false
            binding.genericEditText.isVisible = false
            false
        }
        // A previously entered amount that is not null and not zero hides the info text right
        // away; a null or zero amount keeps it visible.
        sharedViewModel.getAmount()?.takeIf { it.isNotZero() }?.run {
            binding.fourthDivider.isVisible = false
            binding.genericEditText.isVisible = false
        }
        binding.amountEditText.isSaveEnabled = false

        with(binding.amountEditText) {
            findViewById<TextView>(Ids.amountInput).hint = hint
        }
    }

    private fun renderState(state: IxteFenFormViewState) {
        renderIban(state)
        renderAccountDetails(state)
        renderAmount(state)
        renderTransferDate(state)
        renderRecipientName(state)
        renderTitle(state)
        // The button is enabled only after all fields have been rendered from the same state.
        binding.debouncingButton.isEnabled = state.isFormValid
    }

    private fun renderAccountDetails(state: IxteFenFormViewState) {
        with(binding) {
            firstValueTextView.text = state.bankAccountName
            helperTextView.text = state.bankAccountBalance
            secondValueTextView.text = state.bankAccountNumber
        }
    }

    private fun renderAmount(state: IxteFenFormViewState) = with(binding.amountEditText) {
        state.amount?.let {
            // Setting the number only when it differs avoids feeding the field's own value back
            // through amountWatcher; a null amount leaves the field untouched.
            if (number != it) {
                setNumber(it)
            }
        }

        when (state.amountValidationState) {
            AmountValidationState.PENDING, AmountValidationState.CORRECT_AMOUNT -> clearErrorIfEnabled()
            AmountValidationState.EMPTY_AMOUNT -> showErrorIfEnabled(localizedStrings.getString(ResourceIds.requiredFieldError))
            AmountValidationState.TOO_SMALL_AMOUNT -> {
                val error = localizedStrings.getString(ResourceIds.amountTooSmallError)
                showErrorIfEnabled(error)
                // Only the too-small and too-large amount errors are also announced through
                // accessibility; an empty amount just shows the field error.
                announceAccessibilityError(error.toString())
            }
            AmountValidationState.TOO_LARGE_AMOUNT -> {
                val error = localizedStrings.getString(ResourceIds.amountTooLargeError)
                showErrorIfEnabled(error)
                announceAccessibilityError(error.toString())
            }
        }
    }

    private fun renderTransferDate(state: IxteFenFormViewState) = with(binding) {
        val isVisible = state.isAnotherDateTextVisible
        dateLabelTextView.isVisible = isVisible
        // Formatted as day-month-year for the label shown when another date is chosen.
        dateLabelTextView.text = timeManager.formatDate(state.transferDate, TimeManager.TimeFormat.DD_MM_YYYY)
        thirdValueTextView.isVisible = isVisible
        imageView.isVisible = isVisible
        firstDivider.isVisible = isVisible
    }

    private fun renderIban(state: IxteFenFormViewState) = with(binding.maskEditText) {
        // A recipient picked from the list fixes the account number, so manual input is disabled.
        setInputEnabled(!state.isRecipientSelected)
        // Text is replaced only when it differs, so the caret and the mask are not reset while the
        // user types.
        if (text != state.recipientAccountNumber) {
            setText(state.recipientAccountNumber)
        }

        when (state.ibanValidationState) {
            IbanValidationState.PENDING, IbanValidationState.CORRECT -> clearErrorIfEnabled()
            IbanValidationState.TOO_LONG -> showErrorIfEnabled(localizedStrings.getString(ResourceIds.accountNumberTooLongError))
            IbanValidationState.TOO_SHORT -> showErrorIfEnabled(localizedStrings.getString(ResourceIds.accountNumberTooShortError))
            IbanValidationState.CHECKSUM_INCORRECT -> showErrorIfEnabled(localizedStrings.getString(ResourceIds.accountNumberChecksumError))
            IbanValidationState.MASK_NOT_MATCH -> {
                val error = localizedStrings.getString(ResourceIds.accountNumberMaskError)
                showErrorIfEnabled(error)
                // Of the account number errors, only a mask mismatch is announced through
                // accessibility.
                announceAccessibilityError(error.toString())
            }
        }
    }

    private fun renderRecipientName(state: IxteFenFormViewState) = with(binding.secondGenericEditText) {
        // Same compare-before-set rule as the other fields, so the watcher does not loop typed
        // text back into the view.
        if (text != state.recipientName) {
            text = state.recipientName
        }

        when (state.recipientValidationState) {
            RequiredFieldValidationState.PENDING, RequiredFieldValidationState.CORRECT -> clearErrorIfEnabled()
            RequiredFieldValidationState.EMPTY -> showErrorIfEnabled(localizedStrings.getString(ResourceIds.requiredFieldError))
        }
    }

    private fun renderTitle(state: IxteFenFormViewState) = with(binding.thirdGenericEditText) {
        // Any title other than the placeholder is stored as the shared recipient id, which onStart
        // hands back as the title when the screen starts again.
        if (state.title != localizedStrings.getString(ResourceIds.ixteFenTitle)) {
            sharedViewModel.setRecipientId(state.title)
        }

        if (text != state.title) {
            text = state.title
        }

        when (state.titleValidationState) {
            TitleValidationState.PENDING, TitleValidationState.CORRECT -> clearErrorIfEnabled()
            TitleValidationState.EMPTY -> showErrorIfEnabled(localizedStrings.getString(ResourceIds.requiredFieldError))
            TitleValidationState.INVALID_CHARACTERS -> showErrorIfEnabled(localizedStrings.getString(ResourceIds.titleInvalidCharactersError))
        }
    }

    private fun setupToolbar() {
        (toolbarManager.toolbar as GenericToolbar?)?.run {
            applyColors()
            setBackVisible(true)
            toolbarManager.setBackAction(this@IxteFenFormFragment) {
                logger.logInfo("[ZUS_TRANSFER] Back button")
                analyticsTracker.trackEvent(
                    ZusTrackerTag.Form.ZUS_FORM.screenName,
                    ZusTrackerTag.Form.Event.BACK.eventName
                )
                operativeView.back()
            }
            toolbarManager.setCloseAction(this@IxteFenFormFragment) {
                logger.logInfo("[ZUS_TRANSFER] Close button")
                // Close asks for confirmation first; only the dialog's confirm callback ends the
                // flow.
                this@IxteFenFormFragment.showGenericDialog(localizedStrings, { exitFlow() })
            }
            setTitle(localizedStrings.getString(ResourceIds.ixteFenTitle))
            contentDescription = localizedStrings.getString(ResourceIds.ixteFenTitle)
        }
        progressBarHolder.progressBar?.hide()
    }

    private fun exitFlow() {
        analyticsTracker.trackEvent(
            ZusTrackerTag.Form.ZUS_FORM.screenName,
            ZusTrackerTag.Form.Event.EXIT.eventName
        )
        // Ends the whole flow in the abandoned state rather than going back one step.
        operativeView.endWith(OperativeState.Abandon())
    }

    private fun trackScreenView() {
        // This form is reported as step 1 of the flow.
        analyticsTracker.trackScreen(
            ZusTrackerTag.Form.ZUS_FORM.screenName,
            mapOf(
                "stepNumber" to "1"
            )
        )
    }

    private fun announceAccessibilityError(errorText: String) {
        // Nothing is sent when accessibility is off, so the error appears only as field text.
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain().apply {
                text.add(errorText)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * The recipient item keeps only name and account number; whitespace is stripped, so "12 3456
     * 7890" becomes "1234567890".
     */
    private fun buildRecipientItem(state: IxteFenFormViewState): BankAccountItem = with(state) {
        BankAccountItem(
            "",
            recipientName,
            recipientAccountNumber.filterNot { char -> char.isWhitespace() },
            "",
            false
        )
    }

    /**
     * Adapts TextChangedListener to a lambda that receives the text after each change;
     * s.toString() on a null Editable gives the string "null".
     */
    class OnTextChanged(
        private val block: (text: String) -> Unit
    ) : TextChangedListener() {
        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }
    }

    companion object
}
