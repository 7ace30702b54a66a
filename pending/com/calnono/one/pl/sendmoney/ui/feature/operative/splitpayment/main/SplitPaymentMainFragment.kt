/*
 * Runs the split payment entry screen. Input listeners push each edit into
 * SplitPaymentMainViewModel, each emitted SplitPaymentMainViewState is drawn back onto the views,
 * and one-off SplitPaymentMainViewEvent values become step navigation or dialogs.
 * SplitPaymentSharedViewModel is scoped to the activity and carries values between steps.
 * saveState copies the current state into it when the done button is tapped, and onViewCreated
 * feeds its values back through onStart. Injection in onAttach must come before any view model is
 * first read, because both view models are built through the injected factory.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import com.calnono.one.pl.sendmoney.ui.R
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSplitPaymentMainBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts.SplitPaymentBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation.SplitPaymentConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main.state.SplitPaymentMainViewEvent
import splitpayment.SplitPaymentMainViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees.SolteNoPayeesFragment
import com.calnono.one.pl.ui.extension.clearErrorIfEnabled
import com.calnono.one.pl.ui.extension.setInputEnabled
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.extension.showErrorIfEnabled
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.strings.StringReplacement
import currency.CurrencyProvider
import injection.config.castBindings
import dialogs.showGenericDialog
import app.res2.DrawableIds
import app.common.view.formatDecimal
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.sendmoney.inject.SendMoneyInjector
import app.mybusiness.api.StepView
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.logging3.Logger2 as Logger
import app.logging3.logFocusChange
import progressbar.holder.CustomProgressBarHolder
import app.stepper.StepImpl
import app.ui.lifecycle.TextChangedListener
import tracking.AmountAndRecipientAction
import app.viewmodel2.ViewModelFactory

/**
 * Step view of the split payment flow. Render passes write text into a field only when it differs
 * from the state, so an unchanged value is not set again while the user is typing.
 */
class SplitPaymentMainFragment :
    Fragment(R.layout.fragment_split_payment_main),
    StepView {
    /**
     * Builds both view models. It is assigned in onAttach, so reading either view model earlier
     * fails on the uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Only used in setupToolbar, which hides its progress bar on this screen.
     */
    @Inject
    lateinit var progressManager: CustomProgressBarHolder

    @Inject
    lateinit var configProvider: CurrencyProvider

    /**
     * Follows state.loading on every render and is switched off before the error dialog is shown.
     */
    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var tracker: AmountAndRecipientAction

    /**
     * Closes the whole module from the back button, from the close confirmation and on the Empty
     * event.
     */
    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Scoped to this fragment; its state and events flows are collected in onViewCreated.
     */
    private val viewModel: SplitPaymentMainViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so its values outlive this fragment and are read by the other split
     * payment steps.
     */
    private val sharedViewModel: SplitPaymentSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Uses the activity's ViewModelStore and default factory through the two producers, so the
     * controller lives at activity scope rather than fragment scope.
     */
    private val controller: OperativeView by operativeController(
        this,
        FragmentStoreProducer(this),
        FragmentFactoryProducer(this),
    )

    private val binding: FragmentSplitPaymentMainBinding by FragmentViewBindingDelegate(
        this,
        FragmentSplitPaymentMainBinding::class.java,
    )

    /**
     * Called once per view creation, before collection starts, so every listener is attached
     * before the first state is rendered.
     */
    private fun setupViews() {
        setupAmountFields()
        setupDoneButton()
        setupChangeAccountButton()
        setupNipField()
        setupDateSelector()
        setupVatCheckLink()
        setupInvoiceNumberField()
        setupTitleField()
        setupRecipientNameField()
        setupRecipientAccountField()
    }

    private fun setupAmountFields() {
        with(binding.t) {
            // Shows the default currency code as a suffix inside the amount field.
            setRightPlaceholder(
                configProvider.getDefaultCurrency().code,
                AmountEditText.RightPlaceholderBackground.TRANSPARENT,
            )
            // Each change sends the field's parsed number and a flag saying whether the text is
            // empty, so the view model gets both values.
            setOnTextChangedListener(TextChangedWatcher { text ->
                onGrossAmountChanged(
                    this@with,
                    text,
                )
            })
            logFocusChange("[SPLIT_PAYMENT] Gross amount field") { hasFocus -> onGrossAmountFocusChanged(hasFocus) }
        }

        with(binding.y) {
            setRightPlaceholder(
                configProvider.getDefaultCurrency().code,
                AmountEditText.RightPlaceholderBackground.TRANSPARENT,
            )
            setOnTextChangedListener(TextChangedWatcher { text ->
                onVatAmountChanged(
                    this@with,
                    text,
                )
            })
            logFocusChange("[SPLIT_PAYMENT] VAT amount field") { hasFocus -> onVatAmountFocusChanged(hasFocus) }
        }

        // The icon on this field starts recipient selection in the view model, which may answer
        // with a navigation event.
        binding.x.setIcon(DrawableIds.selectRecipientIcon) {
            Logger.logInfo("[SPLIT_PAYMENT] Select recipient button")
            viewModel.onRecipientButtonClicked()
        }
    }

    private fun onGrossAmountChanged(
        editText: AmountEditText,
        text: String,
    ) {
        // The value comes from the edit text's own number, and the raw text only decides the
        // emptiness flag.
        viewModel.onAmountChanged(editText.number, text.isEmpty())
    }

    private fun onGrossAmountFocusChanged(hasFocus: Boolean) {
        // no-op
    }

    private fun onVatAmountChanged(
        editText: AmountEditText,
        text: String,
    ) {
        // Mirrors onGrossAmountChanged for the VAT amount.
        viewModel.onVatChanged(editText.number, text.isEmpty())
    }

    private fun onVatAmountFocusChanged(hasFocus: Boolean) {
        // no-op
    }

    private fun setupDoneButton() {
        with(binding.c) {
            // Starts enabled, but every render then sets isEnabled from state.isContinueEnabled.
            isActivated = true
            isEnabled = true

            setOnClickListener {
                Logger.logInfo("[SPLIT_PAYMENT] Done button")
                // saveState runs first because it writes sharedViewModel.iban from the typed
                // account, with whitespace removed, which the check below reads.
                saveState()
                sharedViewModel.iban?.let {
                    // Passes the saved VAT amount and the matched account's balance, which is null
                    // when no account matched.
                    viewModel.onGrossChanged(
                        sharedViewModel.vatAmount,
                        sharedViewModel.matchedAccount?.balance?.value,
                    )
                }
            }
        }
    }

    private fun setupChangeAccountButton() {
        // Throttled so that quick repeated taps do not open the account change twice.
        binding.s.c.setDefaultThrottledClickListener {
            Logger.logInfo("[SPLIT_PAYMENT] Change account button")
            viewModel.onChangeBankAccountClicked()
        }
    }

    private fun setupNipField() {
        with(binding.w) {
            // Digits only, capped at NIP_LENGTH (10). Save is disabled so the view does not
            // restore its own text; renderNipState refills it from state instead.
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setMaxLength(NIP_LENGTH)
            setOnTextChangedListener(TextChangedWatcher { viewModel.onNipChanged(it) })
            logFocusChange("[SPLIT_PAYMENT] NIP field") { hasFocus -> onNipFocusChanged(hasFocus) }
            isSaveEnabled = false
        }
    }

    private fun setupDateSelector() {
        with(binding.r) {
            // The listener ignores its arguments and checks which button is now checked. Today
            // clears the shared date, so later calendars fall back to now; custom reuses the last
            // picked shared date, or now if none was picked.
            b.setOnCheckedChangeListener { _, _ ->
                if (e.isChecked) {
                    Logger.logInfo("[SPLIT_PAYMENT] Today button")
                    viewModel.setTodayDate()
                    sharedViewModel.date = null
                } else if (c.isChecked) {
                    Logger.logInfo("[SPLIT_PAYMENT] Custom date button")
                    viewModel.onDateChanged(createSelectedDateCalendar())
                }
            }
        }

        // The picker gets the current selection, now, and now plus one year. The picked date goes
        // to both the view model and the shared model, so switching back to custom later reuses
        // it.
        binding.p.setDefaultThrottledClickListener {
            showDatePicker(
                createSelectedDateCalendar(),
                createToday(),
                createMaxDate(),
            ) { calendar ->
                Logger.logInfo("[SPLIT_PAYMENT] Issue date button")
                viewModel.onDateChanged(calendar)
                sharedViewModel.date = calendar.time
            }
        }
    }

    private fun setupVatCheckLink() {
        binding.e.setDefaultThrottledClickListener {
            // Opens the VAT check address in whichever app handles an ACTION_VIEW intent.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(VAT_CHECK_URL)))
        }
    }

    private fun setupInvoiceNumberField() {
        with(binding.u) {
            // Caps invoice numbers at 35 characters; the view model validates the text.
            setMaxLength(INVOICE_NUMBER_MAX_LENGTH)
            setOnTextChangedListener(TextChangedWatcher { onInvoiceNumberChanged(it) })
            logFocusChange("[SPLIT_PAYMENT] Invoice number field") { hasFocus ->
                onInvoiceNumberFocusChanged(hasFocus)
            }
            isSaveEnabled = false
        }
    }

    private fun setupTitleField() {
        with(binding.v) {
            // Caps the transfer title at 33 characters.
            setMaxLength(TITLE_MAX_LENGTH)
            setOnTextChangedListener(TextChangedWatcher { onTitleChanged(it) })
            logFocusChange("[SPLIT_PAYMENT] Title field") { hasFocus ->
                onTitleFocusChanged(hasFocus)
            }
            isSaveEnabled = false
        }
    }

    private fun setupRecipientNameField() {
        with(binding.x) {
            setOnTextChangedListener(TextChangedWatcher { text ->
                onRecipientNameChanged(
                    text,
                )
            })
            logFocusChange("[SPLIT_PAYMENT] Recipient name field") { hasFocus ->
                onRecipientNameFocusChanged(hasFocus)
            }
            isSaveEnabled = false
        }
    }

    private fun setupRecipientAccountField() {
        // No text listener is attached here; onRecipientAccountFocusChanged adds it while the
        // field has focus.
        with(binding.m) {
            logFocusChange("[SPLIT_PAYMENT] Recipient account number field") { hasFocus ->
                onRecipientAccountFocusChanged(hasFocus)
            }
            setInputType(InputType.TYPE_CLASS_NUMBER)
            // The mask has 26 digit slots (2 + 6 × 4) and 6 spaces, which is exactly the
            // 32-character limit.
            setMaxLength(32)
            setMask("## #### #### #### #### #### ####")
            isSaveEnabled = false
        }
    }

    /**
     * Runs for every emitted state and only writes to views. The continue button's enabled state
     * is set last, from the state flag.
     */
    private fun renderState(state: SplitPaymentMainViewState) {
        loadingManager.setLoading(state.loading, this)
        renderBankAccount(state)
        renderRecipientState(state)
        renderNipState(state)
        renderAmounts(state)
        renderInvoiceState(state)
        renderDateSection(state)
        binding.c.isEnabled = state.isContinueEnabled
    }

    private fun renderBankAccount(state: SplitPaymentMainViewState) {
        with(binding.s) {
            g.text = state.bankAccountNumber
            b.text = state.bankAccountName
            h.text = state.bankAccountBalance
            // With one account, the two indicators are hidden and the view whose click starts
            // account change is made non-clickable.
            d.isVisible = state.hasMultipleAccounts
            e.isVisible = state.hasMultipleAccounts
            c.isClickable = state.hasMultipleAccounts
        }

        // Shows the VAT account data line taken from the same state.
        binding.A.text = state.bankVatAccountData
    }

    private fun renderRecipientState(state: SplitPaymentMainViewState) {
        if (binding.x.text != state.payeeName) {
            binding.x.text = state.payeeName
        }

        if (binding.m.text != state.payeeAccount) {
            binding.m.text = state.payeeAccount
        }
        // The account can be typed only while no payee is selected, because a chosen payee
        // supplies the account.
        binding.m.setInputEnabled(sharedViewModel.selectedPayee == null)

        // Any result other than OK or NONE shows an error. For example, INVALID_CHECKSUM shows the
        // invalid-fields text, and NONE clears the error.
        if (state.payeeAccountValidationResult !in listOf(SplitValidationResult.OK, SplitValidationResult.NONE)) {
            binding.m.showErrorIfEnabled(getRecipientAccountErrorText(state.payeeAccountValidationResult))
        } else {
            binding.m.clearErrorIfEnabled()
        }

        // Only EMPTY has a message here, so any other failing result sets the error with empty
        // text.
        binding.x.setErrorIfEnabled(
            state.payeeNameValidationResult !in
                listOf(SplitValidationResult.OK, SplitValidationResult.NONE),
            getRecipientNameErrorText(state.payeeNameValidationResult),
        )
    }

    private fun renderNipState(state: SplitPaymentMainViewState) {
        if (binding.w.text != state.nip) {
            binding.w.text = state.nip
        }
        // The separate error block appears only for the INVALID_* results. EMPTY is shown inline
        // on the field below instead, so for EMPTY the block stays hidden and the field shows the
        // empty-fields text.
        binding.j.isVisible = state.nipValidationResult !in
            listOf(
                SplitValidationResult.OK,
                SplitValidationResult.NONE,
                SplitValidationResult.EMPTY,
            )
        binding.k.text = getNipErrorText(state.nipValidationResult)
        // NIP can be edited when no payee is selected or when the selected payee has a blank NIP.
        binding.w.setInputEnabled(sharedViewModel.selectedPayee?.nip.isNullOrBlank())

        when (state.nipValidationResult) {
            SplitValidationResult.EMPTY -> binding.w.showErrorIfEnabled(getNipErrorText(state.nipValidationResult))
            else -> binding.w.clearErrorIfEnabled()
        }
    }

    private fun renderAmounts(state: SplitPaymentMainViewState) {
        // A null gross amount leaves the field untouched, so a state without a gross value does
        // not wipe what the user typed.
        if (state.grossAmount != null) {
            if (state.grossAmount != binding.t.number) {
                binding.t.number = state.grossAmount
            }
        }
        binding.t.setErrorIfEnabled(
            state.grossValidationResult !in
                listOf(
                    SplitValidationResult.OK,
                    SplitValidationResult.NONE,
                ),
            getGrossAmountErrorText(state.grossValidationResult),
        )
        // The large-amount warning is independent of the validation error above it.
        binding.h.isVisible = state.isGrossLargeAmountWarning
        binding.y.setErrorIfEnabled(
            state.vatValidationResult !in
                listOf(
                    SplitValidationResult.OK,
                    SplitValidationResult.NONE,
                ),
            getVatAmountErrorText(state.vatValidationResult),
        )
    }

    private fun renderInvoiceState(state: SplitPaymentMainViewState) {
        with(binding) {
            // The invoice number is written from state only once validation has run (result not
            // NONE), so the initial state does not overwrite the field.
            if (state.invoiceNumberValidationResult != SplitValidationResult.NONE) {
                if (u.text != state.invoiceNumber) {
                    u.setText(state.invoiceNumber)
                }
            }
            val invoiceNumberValuePresent =
                state.invoiceNumberValidationResult in
                    listOf(
                        SplitValidationResult.OK,
                        SplitValidationResult.NONE,
                    )
            f.isVisible = invoiceNumberValuePresent
            // Unlike the title, EMPTY counts as an error here and shows the invoice-number
            // message.
            u.setErrorIfEnabled(!invoiceNumberValuePresent, getInvoiceNumberErrorText(state.invoiceNumberValidationResult))
            // While the title has not been validated (NONE), the default transfer title is set on
            // every render; after that the field follows state.invoiceTitle.
            if (state.invoiceTitleValidationResult == SplitValidationResult.NONE) {
                v.setText(resourceProvider.getString(R.string.splitP_defaultTransferTitle))
            } else {
                if (v.text != state.invoiceTitle) {
                    v.setText(state.invoiceTitle)
                }
            }
            // For the title, OK and EMPTY count as acceptable. For example, INVALID_CHARACTER
            // hides the helper view and shows the invalid-characters text on the field.
            val titleValuePresent =
                state.invoiceTitleValidationResult in
                    listOf(
                        SplitValidationResult.OK,
                        SplitValidationResult.EMPTY,
                    )
            g.isVisible = titleValuePresent
            v.setErrorIfEnabled(!titleValuePresent, getTitleErrorText(state.invoiceTitleValidationResult))
        }
    }

    private fun renderDateSection(state: SplitPaymentMainViewState) {
        with(binding) {
            // The other-date texts are shown or hidden together with one flag, and the picker
            // button shows the formatted transfer date.
            b.isVisible = state.isAnotherDateTextVisible
            n.isVisible = state.isAnotherDateTextVisible
            p.text = state.transferDate
        }
    }

    /**
     * Maps a gross validation result to its message; results not listed get an empty string.
     */
    private fun getGrossAmountErrorText(validationResult: SplitValidationResult): CharSequence =
        when (validationResult) {
            SplitValidationResult.EMPTY -> resourceProvider.getString(R.string.splitP_emptyFieldsError)
            SplitValidationResult.TOO_LOW -> resourceProvider.getString(R.string.splitP_grossAmountError)
            SplitValidationResult.TOO_HIGH -> resourceProvider.getString(R.string.splitP_amountTransferError)
            else -> ""
        }

    private fun getVatAmountErrorText(validationResult: SplitValidationResult): CharSequence =
        when (validationResult) {
            SplitValidationResult.EMPTY -> resourceProvider.getString(R.string.splitP_invoiceNumberError)
            SplitValidationResult.TOO_LOW -> resourceProvider.getString(R.string.splitP_grossAmountError)
            SplitValidationResult.TOO_HIGH -> resourceProvider.getString(R.string.splitP_grossShortageError)
            else -> ""
        }

    /**
     * Maps each NIP failure to its own message, used by both the error block and the inline field
     * error.
     */
    private fun getNipErrorText(nipValidationResult: SplitValidationResult): CharSequence =
        when (nipValidationResult) {
            SplitValidationResult.EMPTY -> resourceProvider.getString(R.string.splitP_emptyFieldsError)
            SplitValidationResult.INVALID_LENGTH -> resourceProvider.getString(R.string.splitP_nipInvalidLengthError)
            SplitValidationResult.INVALID_CHECKSUM -> resourceProvider.getString(R.string.splitP_nipValidationError)
            SplitValidationResult.INVALID_CHARACTER -> resourceProvider.getString(R.string.splitP_nipInvalidCharErrorInfo)
            else -> ""
        }

    /**
     * Only EMPTY has a recipient-name message.
     */
    private fun getRecipientNameErrorText(validationResult: SplitValidationResult): CharSequence =
        when (validationResult) {
            SplitValidationResult.EMPTY -> resourceProvider.getString(R.string.splitP_emptyFieldsError)
            else -> ""
        }

    /**
     * The account has messages only for EMPTY and INVALID_CHECKSUM.
     */
    private fun getRecipientAccountErrorText(validationResult: SplitValidationResult): CharSequence =
        when (validationResult) {
            SplitValidationResult.EMPTY -> resourceProvider.getString(R.string.splitP_emptyFieldsError)
            SplitValidationResult.INVALID_CHECKSUM -> resourceProvider.getString(R.string.splitP_invalidFieldsError)
            else -> ""
        }

    /**
     * Any other invoice-number result yields an empty string.
     */
    private fun getInvoiceNumberErrorText(invoiceValidationResult: SplitValidationResult) =
        when (invoiceValidationResult) {
            SplitValidationResult.EMPTY -> resourceProvider.getString(R.string.splitP_invoiceNumberError)
            SplitValidationResult.INVALID_CHARACTER -> resourceProvider.getString(R.string.splitP_invalidCharactersError)
            else -> ""
        }

    private fun getTitleErrorText(invoiceValidationResult: SplitValidationResult) =
        when (invoiceValidationResult) {
            SplitValidationResult.INVALID_CHARACTER -> resourceProvider.getString(R.string.splitP_invalidCharactersError)
            else -> ""
        }

    private fun onNipFocusChanged(hasFocus: Boolean) {
        // no-op
    }

    private fun onInvoiceNumberChanged(it: String) = viewModel.onInvoiceNumberChanged(it)

    private fun onInvoiceNumberFocusChanged(hasFocus: Boolean) {
        // no-op
    }

    private fun onTitleChanged(it: String) = viewModel.onInvoiceTitleChanged(it)

    private fun onTitleFocusChanged(hasFocus: Boolean) {
        // no-op
    }

    private fun onRecipientNameChanged(text: String) = viewModel.onPayeeChanged(text)

    private fun onRecipientNameFocusChanged(hasFocus: Boolean) {
        // no-op
    }

    // The account text listener is only attached while the field has focus.
    private fun onRecipientAccountFocusChanged(hasFocus: Boolean) {
        // Detaching when focus is lost stops the account writes in renderRecipientState from
        // counting as user edits, which would otherwise clear the selected payee.
        if (hasFocus) {
            binding.m.onTextChangedListener = TextChangedWatcher { onRecipientAccountTextChanged(it) }
        } else {
            binding.m.onTextChangedListener = null
        }
    }

    /**
     * Typing an account drops the shared selected account and payee. On the next render the
     * account and NIP fields become editable again.
     */
    private fun onRecipientAccountTextChanged(it: String) {
        sharedViewModel.setSelectedAccount(null)
        sharedViewModel.selectedPayee = null
        viewModel.onAccountChanged(it)
    }

    /**
     * Back closes the module at once, while close first shows a generic confirmation dialog whose
     * positive action closes the module.
     */
    private fun setupToolbar() {
        with(toolbarManager) {
            (getToolbar() as GenericToolbar?)?.let {
                with(it) {
                    applyColors()
                    showBackButton(true)
                }
                setOnBackClick(this@SplitPaymentMainFragment) {
                    Logger.logInfo("[SPLIT_PAYMENT] Back button")
                    navigator.closeModule()
                }
                setOnCloseClick(this@SplitPaymentMainFragment) {
                    Logger.logInfo("[SPLIT_PAYMENT] Close button")
                    this@SplitPaymentMainFragment.showGenericDialog(
                        resourceProvider,
                        { navigator.closeModule() },
                    )
                }
                it.setTitle(resourceProvider.getString(R.string.splitP_mainTitle))
            }
        }
        // This screen has no progress bar, so it is hidden.
        progressManager.progressBar?.setGone()
    }

    /**
     * Completed and Idle both open the bank accounts step, and Loading opens the payees step. The
     * two destination events record isNeedMobileAuth before moving on: one goes to the
     * controller's next step, the other to confirmation. Ready and Failed show a blocking error
     * dialog.
     */
    private fun handleEvent(event: SplitPaymentMainViewEvent) {
        when (event) {
            is SplitPaymentMainViewEvent.Empty ->
                navigator.closeModule()

            is SplitPaymentMainViewEvent.Completed ->
                controller.goToStep(
                    StepImpl(
                        SplitPaymentBankAccountsFragment::class.java,
                        null,
                        null,
                        true,
                        true,
                    ),
                )

            is SplitPaymentMainViewEvent.Idle ->
                controller.goToStep(
                    StepImpl(
                        SplitPaymentBankAccountsFragment::class.java,
                        null,
                        null,
                        true,
                        true,
                    ),
                )

            is SplitPaymentMainViewEvent.Loading ->
                controller.goToStep(
                    StepImpl(
                        SolteNoPayeesFragment::class.java,
                        null,
                        null,
                        true,
                        true,
                    ),
                )

            is SplitPaymentMainViewEvent.DestinationTransferTypes -> {
                // Stored before navigating so that the next step reads the updated flag.
                sharedViewModel.setInternalTransfer(event.isNeedMobileAuth)
                controller.next()
            }

            is SplitPaymentMainViewEvent.DestinationConfirmation -> {
                sharedViewModel.setInternalTransfer(event.isNeedMobileAuth)
                controller.goToStep(
                    StepImpl(
                        SplitPaymentConfirmationFragment::class.java,
                        null,
                        null,
                        true,
                        true,
                    ),
                )
            }

            is SplitPaymentMainViewEvent.Ready, is SplitPaymentMainViewEvent.Failed -> {
                // The loader is cleared explicitly here because the dialog replaces normal
                // progress.
                loadingManager.setLoading(false, this)
                // Neither cancelable nor closable, so the user must press the positive button to
                // dismiss it.
                val dialog =
                    GenericDialogFragment().apply {
                        setImageRes(DrawableIds.errorImage)
                        setTitleText(resourceProvider.getString(R.string.splitP_accountAddErrorTitle))
                        setDescriptionText(resourceProvider.getString(R.string.splitP_accountAddErrorMessage))
                        setPositiveText(resourceProvider.getString(R.string.common_positiveDialog))
                        setCancelable(false)
                        setShowCloseButton(false)
                    }
                showDialogSafely(dialog, parentFragmentManager)
            }

            is SplitPaymentMainViewEvent.InsufficientVatAmount -> {
                showShortageDialog(event.shortage)
            }

            is SplitPaymentMainViewEvent.Cancelled -> {
                // Repeats the confirm action with the saved IBAN and the selected payee's trusted
                // flag, which is null when no payee is selected.
                sharedViewModel.iban?.let {
                    viewModel.handleConfirmClick(it, sharedViewModel.selectedPayee?.isTrusted)
                }
            }
        }
    }

    /**
     * Formats the shortage with TypeFormat.DEFAULT and inserts it into the body text. Accepting
     * continues through onShortageDialogConfirm; this dialog uses the child fragment manager,
     * whereas the error dialog uses the parent.
     */
    private fun showShortageDialog(shortage: BigDecimal) {
        val dialog =
            GenericDialogFragment().apply {
                setShowCloseButton(false)
                setImageRes(DrawableIds.shortageImage)
                setTitleText(resourceProvider.getString(R.string.splitP_shortageTitle))
                setDescriptionText(
                    resourceProvider.formatString(
                        R.string.splitP_shortageBody,
                        StringReplacement.forValue()
                            .withText(shortage.formatDecimal(TypeFormat.DEFAULT).toString()),
                    ),
                )
                setPositiveText(resourceProvider.getString(R.string.splitP_shortageAccept))
                setPositiveCallback { onShortageDialogConfirm() }
            }

        showDialogSafely(dialog, childFragmentManager)
    }

    /**
     * Copies the view model's current state into the shared model so later steps and onStart can
     * read it.
     */
    private fun saveState() {
        val state = viewModel.state.value
        sharedViewModel.amount = state.grossAmount
        sharedViewModel.vatAmount = state.vatAmount
        sharedViewModel.invoiceTitle = state.invoiceNumber
        sharedViewModel.transferTitle = state.invoiceTitle
        sharedViewModel.nip = state.nip
        sharedViewModel.payeeName = state.payeeName
        // Whitespace from the mask is removed, so a typed value such as "12 3456 7890" is stored
        // as "1234567890".
        sharedViewModel.iban = state.payeeAccount.filterNot(Char::isWhitespace).toString()
        // The localized description is passed in so the shared model has its text for the
        // internal-transfer case.
        sharedViewModel.ensureInternalTransfer(resourceProvider.getString(R.string.splitP_isToInternalAccountDescription).toString())
    }

    private fun onShortageDialogConfirm() {
        sharedViewModel.iban?.let {
            viewModel.handleConfirmClick(it, sharedViewModel.selectedPayee?.isTrusted)
        }
    }

    /**
     * Returns now, or the shared date when one has been picked.
     */
    private fun createSelectedDateCalendar() =
        Calendar.getInstance().apply {
            sharedViewModel.date?.let { time = it }
        }

    private fun createToday() = Calendar.getInstance()

    /**
     * Now plus one calendar year, passed to the picker as its third date.
     */
    private fun createMaxDate() =
        Calendar.getInstance().apply {
            add(Calendar.YEAR, 1)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills every @Inject field from the application's SendMoneyInjector; this must happen
        // before onViewCreated uses them.
        requireContext().applicationContext.castBindings<SendMoneyInjector>().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[SPLIT_PAYMENT] Loaded split payment screen")
        setupToolbar()
        setupViews()

        val state = viewModel.state
        // State is collected with the fragment as the owner, while events are collected with
        // viewLifecycleOwner.
        state.collectInLifeCycle(this) { state ->
            renderState(state)
        }

        val events = viewModel.events
        events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // Seeds the view model from the shared model; bankCount is null when no bank accounts are
        // loaded.
        with(viewModel) {
            onStart(
                selectedAccount = sharedViewModel.selectedAccount,
                matchedAccount = sharedViewModel.matchedAccount,
                bankCount = sharedViewModel.bankAccounts?.size,
                nip = sharedViewModel.nip,
                iban = sharedViewModel.iban,
                payeeName = sharedViewModel.payeeName,
                invoiceNumber = sharedViewModel.transferTitle,
            )
        }
    }

    // Forwards the text after each change to the given block.
    class TextChangedWatcher(
        private val block: (String) -> Unit,
    ) : TextChangedListener() {
        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }
    }

    companion object {
        /**
         * Maximum length of the NIP field's input.
         */
        private const val NIP_LENGTH = 10

        private const val INVOICE_NUMBER_MAX_LENGTH = 35

        private const val TITLE_MAX_LENGTH = 33

        /**
         * Address opened by the VAT check link.
         */
        private const val VAT_CHECK_URL = "https://www.podatki.gov.pl/wykaz-podatnikow-vat-wyszukiwarka/"
    }
}
