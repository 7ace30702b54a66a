/*
 * Backs a split payment form screen by keeping all field text, validation results and button flags
 * in one immutable view state that is replaced by copy on every change. Each field handler stores
 * the input, then starts a debounced validation coroutine keyed per field, cancelling the previous
 * one so only input left unchanged for 500 ms is checked. After each result, refreshConfirmState
 * recomputes whether confirm is enabled. onStart must run first: it pulls predefined transfer data
 * out of the shared store, pre-fills fields and validates some of them. One-shot navigation and
 * dialog requests leave through the events channel.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.core.result.getOrDefault
import logging.logAny
import app.sendmoney.models.MobileAuthNeededRequestModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.ValidationResult
import app.store.Store
import app.store.StoreHolder
import com.dorrebex.android.toolkit.isNotZeroOrNull as isNotNullOrZero
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.AmountRangeValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.IbanAccountValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.InvoiceNumberValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.InvoiceTitleValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.IsMobileAuthNeededUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.NipFieldValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.RecipientNameValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.SplitVatAmountValidator as SplitAmountValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.ValidateSelectedAccountUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import format.account.formatAccount
import format.account.maskAccount
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import splitpayment.AmountAndRecipientAction
import splitpayment.SplitPaymentMainViewState
import util.extensions.logTag
import java.math.BigDecimal
import java.util.Calendar

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SplitPaymentMainViewModel(
    private val validateNipUseCase: NipFieldValidator,
    private val validateGrossUseCase: AmountRangeValidator,
    private val validateVatUseCase: SplitAmountValidator,
    private val validateInvoiceNumberUseCase: InvoiceNumberValidator,
    private val validateInvoiceTitleUseCase: InvoiceTitleValidator,
    private val validatePayeeNameUseCase: RecipientNameValidator,
    private val validateAccountNumberUseCase: IbanAccountValidator,
    private val validateSelectedAccountUseCase: ValidateSelectedAccountUseCase,
    private val isMobileAuthNeededUseCase: IsMobileAuthNeededUseCase,
    private val timeManager: TimeManager,
    private val sharedDataInterface: Store,
) : ViewModel(), StoreHolder {
    /**
     * Reads and writes the shared store through the delegate, so setting it to null writes null
     * under the same key that other StoreHolders see.
     */
    private var predefinedData by PredefinedDataDelegate()

    // Predefined data taken over from the shared store when the screen starts
    private var savedPredefinedData: TransferPredefinedData? = null
    private val stateMutable = MutableStateFlow(SplitPaymentMainViewState.empty)

    val state = stateMutable.asStateFlow()
    /**
     * A default Channel has no buffer, so each send suspends its coroutine until a collector of
     * events takes the action, and each action reaches only one collector.
     */
    private val eventChannel = Channel<AmountAndRecipientAction>()
    val events = eventChannel.receiveAsFlow()
    /**
     * Holds at most one pending debounce job per field; each handler cancels the old entry before
     * storing the new job.
     */
    private val jobs = mutableMapOf<Jobs, Job>()

    override fun getStore(): Store = sharedDataInterface

    /**
     * Asks the use case once, taking only the first emission, and uses true as the default when
     * the result carries no value. Internal payees then get OnHelpIconClick and all others
     * PrepareNoSepaSteps, both carrying the mobile-auth flag.
     */
    private suspend fun prepareTransferNavigation(
        payeeAccount: String,
        isTrusted: Boolean,
        isInternal: Boolean,
    ) {
        val params = MobileAuthNeededRequestModel(payeeAccount, isTrusted)
        val result = isMobileAuthNeededUseCase.prepare(params).first()
        val isMobileAuthEnabled: Boolean = getOrDefault(result, true)
        val action = if (isInternal) {
            AmountAndRecipientAction.OnHelpIconClick(isMobileAuthEnabled)
        } else {
            AmountAndRecipientAction.PrepareNoSepaSteps(isMobileAuthEnabled)
        }
        eventChannel.send(action)
    }

    /**
     * Clears isDateSelected, whereas onDateChanged sets it, so the state records whether the shown
     * date is the default or a chosen one.
     */
    fun setTodayDate() {
        stateMutable.value = stateMutable.value.copy(
            dateText = timeManager.getToday().timeInMillis.formatDate(),
            isDateSelected = false
        )
    }

    private fun refreshConfirmState() {
        // Only the NIP result is checked loosely: any value except NONE or EMPTY passes, while
        // every other field must be exactly OK. An untouched NIP stays NONE, because onNipChanged
        // ignores blank input, so the button stays disabled until a NIP is entered.
        val cantBeEnabledBecauseWrongField = stateMutable.value.nipValidationResult == SplitValidationResult.NONE ||
                stateMutable.value.nipValidationResult == SplitValidationResult.EMPTY ||
                stateMutable.value.grossValidationResult != SplitValidationResult.OK ||
                stateMutable.value.vatValidationResult != SplitValidationResult.OK ||
                stateMutable.value.invoiceNumberValidationResult != SplitValidationResult.OK ||
                stateMutable.value.payeeNameValidationResult != SplitValidationResult.OK ||
                stateMutable.value.payeeAccountValidationResult != SplitValidationResult.OK ||
                stateMutable.value.invoiceTitleValidationResult != SplitValidationResult.OK

        stateMutable.value = stateMutable.value.copy(
            isConfirmButtonEnabled = !cantBeEnabledBecauseWrongField
        )
    }

    /**
     * Unlike the other debounced checks, this does not store the text itself; onAccountChanged and
     * onStart write payeeAccount before calling it.
     */
    private fun validatePayeeAccount(account: String) {
        jobs[Jobs.ACCOUNT_JOB]?.cancel()
        jobs[Jobs.ACCOUNT_JOB] = viewModelScope.launch {
            delay(USER_FINISHED_TYPING_DELAY)
            val validationResult = validateAccountNumberUseCase.validate(account)
            stateMutable.value = stateMutable.value.copy(
                payeeAccountValidationResult = validationResult
            )
            refreshConfirmState()
        }
    }

    /**
     * isEmpty wins over amount, so an empty field stores null even if a value is passed. The job
     * validates the grossAmount held in state when the delay ends, which is the latest input.
     */
    fun onGrossChanged(
        amount: BigDecimal?,
        isEmpty: Boolean,
    ) {
        stateMutable.value = stateMutable.value.copy(
            grossValidationResult = SplitValidationResult.NONE
        )
        stateMutable.value = stateMutable.value.copy(grossAmount = if (isEmpty) null else amount)
        jobs[Jobs.GROSS_JOB]?.cancel()
        jobs[Jobs.GROSS_JOB] = viewModelScope.launch {
            delay(USER_FINISHED_TYPING_DELAY)
            val validationResult = validateGrossUseCase.validate(stateMutable.value.grossAmount)
            stateMutable.value = stateMutable.value.copy(grossValidationResult = validationResult)
            refreshConfirmState()

            if (amount != null) {
                // The comparison is strict: 15000 gives false and 15000.01 gives true. When amount
                // is null, gross24h keeps its previous value.
                stateMutable.value = stateMutable.value.copy(gross24h = amount > AMOUNT_LIMIT)

                // VAT is checked against gross, so it is rechecked after a gross change, but only
                // once VAT has a result or a pending check, so an untouched VAT field is left
                // alone.
                if (state.value.vatValidationResult != SplitValidationResult.NONE) {
                    validateVat()
                }
            }
        }
    }

    fun onVatChanged(amount: BigDecimal?, isEmpty: Boolean) {
        stateMutable.value = stateMutable.value.copy(vatAmount = if (isEmpty) null else amount)
        validateVat()
    }

    /**
     * Resets the VAT result to NONE first, so the confirm check treats it as not OK until the new
     * result arrives.
     */
    private fun validateVat() {
        stateMutable.value = stateMutable.value.copy(vatValidationResult = SplitValidationResult.NONE)
        jobs[Jobs.VAT_JOB]?.cancel()
        jobs[Jobs.VAT_JOB] = viewModelScope.launch {
            delay(USER_FINISHED_TYPING_DELAY)
            // Both amounts are read from state after the delay, so a gross change made during the
            // wait is used.
            val validationResult =
                validateVatUseCase.validate(stateMutable.value.vatAmount, stateMutable.value.grossAmount)
            stateMutable.value = stateMutable.value.copy(vatValidationResult = validationResult)

            refreshConfirmState()
        }
    }

    fun onDateChanged(anotherDate: Calendar) {
        stateMutable.value = stateMutable.value.copy(
            dateText = anotherDate.timeInMillis.formatDate(),
            isDateSelected = true
        )
    }

    /**
     * Formats epoch milliseconds with the date pattern supplied by TimeManager for DD_MM_YYYY.
     */
    private fun Long.formatDate(): String {
        val simpleDateFormat = timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MM_YYYY)
        return simpleDateFormat.format(this)
    }

    /**
     * Used only by onStart and never calls the NIP validator. A blank NIP becomes EMPTY only if
     * the field had already been validated; otherwise the stored result is kept as is, for example
     * NONE on first start.
     */
    private fun validateNip(nip: String?, state: SplitPaymentMainViewState) =
        if ((nip.orEmpty()).isBlank() && state.nipValidationResult != SplitValidationResult.NONE) {
            SplitValidationResult.EMPTY
        } else {
            state.nipValidationResult
        }

    fun onNipChanged(nip: String) {
        // Blank input on a field that was never validated is dropped, so no EMPTY result appears
        // before the user types. The job validates the captured nip, not the state value.
        if (nip.isBlank() && stateMutable.value.nipValidationResult == SplitValidationResult.NONE) return
        stateMutable.value = stateMutable.value.copy(nipNumber = nip)
        jobs[Jobs.NIP_JOB]?.cancel()
        jobs[Jobs.NIP_JOB] = viewModelScope.launch {
            delay(USER_FINISHED_TYPING_DELAY)
            val validationResult = validateNipUseCase.validate(nip)
            stateMutable.value = stateMutable.value.copy(nipValidationResult = validationResult)
            refreshConfirmState()
        }
    }

    fun onInvoiceNumberChanged(invoiceNumber: String) {
        stateMutable.value = stateMutable.value.copy(invoiceNumber = invoiceNumber)
        jobs[Jobs.INVOICE_JOB]?.cancel()
        jobs[Jobs.INVOICE_JOB] = viewModelScope.launch {
            delay(USER_FINISHED_TYPING_DELAY)
            val validationResult = validateInvoiceNumberUseCase.validate(invoiceNumber)
            stateMutable.value = stateMutable.value.copy(invoiceNumberValidationResult = validationResult)
            refreshConfirmState()
        }
    }

    fun onInvoiceTitleChanged(title: String) {
        stateMutable.value = stateMutable.value.copy(invoiceTitle = title)
        jobs[Jobs.TITLE_JOB]?.cancel()
        jobs[Jobs.TITLE_JOB] = viewModelScope.launch {
            delay(USER_FINISHED_TYPING_DELAY)
            val validationResult = validateInvoiceTitleUseCase.validate(title)
            stateMutable.value = stateMutable.value.copy(invoiceTitleValidationResult = validationResult)
            refreshConfirmState()
        }
    }

    fun onAccountChanged(account: String) {
        // Whitespace is ignored in the comparison, so "PL61 1090" after "PL611090" neither resets
        // nor revalidates the result. A real change stores the raw text, spaces included.
        if (account.filterNot { it.isWhitespace() } == stateMutable.value.payeeAccount
            .filterNot { it.isWhitespace() }
        ) return

        stateMutable.value = stateMutable.value.copy(payeeAccountValidationResult = SplitValidationResult.NONE)
        stateMutable.value = stateMutable.value.copy(payeeAccount = account)
        validatePayeeAccount(account)
    }

    fun onPayeeChanged(name: String) {
        stateMutable.value = stateMutable.value.copy(payeeName = name)
        jobs[Jobs.PAYEE_JOB]?.cancel()
        jobs[Jobs.PAYEE_JOB] = viewModelScope.launch {
            delay(USER_FINISHED_TYPING_DELAY)
            val validationResult = validatePayeeNameUseCase.validate(name)
            stateMutable.value = stateMutable.value.copy(payeeNameValidationResult = validationResult)
            refreshConfirmState()
        }
    }

    /**
     * Returns the launched Job; the send suspends until the event is collected.
     */
    fun onRecipientButtonClicked() = viewModelScope.launch {
        eventChannel.send(AmountAndRecipientAction.CheckBoxStatePressed)
    }

    fun onStart(
        selectedAccount: SplitPaymentBankAccountModel?,
        selectedVatAccount: SplitPaymentBankAccountModel?,
        accountsCount: Int?,
        nipNumber: String?,
        payeeAccount: String?,
        payeeName: String?,
        transferTitle: String?,
    ) {
        // Without a selected account, only ServiceError is emitted and the state is left
        // unchanged.
        if (selectedAccount == null) {
            viewModelScope.launch {
                eventChannel.send(AmountAndRecipientAction.ServiceError)
            }
            return
        }

        // Moves predefined data out of the store once, writing null back, so later onStart calls
        // reuse the saved copy instead of reading the store again.
        if (predefinedData != null) {
            savedPredefinedData = predefinedData
            predefinedData = null
        }

        // For each prefilled field, predefined data takes precedence over the argument, then empty
        // text; the title instead falls back to its current state value.
        stateMutable.value = stateMutable.value.copy(
            selectedAccount = selectedAccount.name,
            selectedIban = selectedAccount.maskAccount(),
            selectedAccountNumber = selectedAccount.formatAccount(),
            selectedVatIban = selectedVatAccount?.name + " " + selectedVatAccount?.maskAccount() + " (" + selectedVatAccount?.formatAccount() + ")",
            allowAccountChange = (accountsCount ?: 0) > 1,
            nipNumber = savedPredefinedData?.taxIdentifier ?: nipNumber.orEmpty(),
            nipValidationResult = validateNip(
                savedPredefinedData?.taxIdentifier ?: nipNumber.orEmpty(),
                stateMutable.value
            ),
            invoiceTitle = savedPredefinedData?.title ?: transferTitle ?: stateMutable.value.invoiceTitle,
            payeeName = savedPredefinedData?.recipientName ?: payeeName.orEmpty(),
            payeeAccount = savedPredefinedData?.recipientAccount ?: payeeAccount.orEmpty()
        )

        // The account check is debounced, while the payee name and title below are validated at
        // once on the calling thread.
        if (!stateMutable.value.payeeAccount.isBlank()) { validatePayeeAccount(stateMutable.value.payeeAccount)}

        if (!stateMutable.value.payeeName.isBlank()) {
            stateMutable.value = stateMutable.value.copy(payeeNameValidationResult = validatePayeeNameUseCase.validate(stateMutable.value.payeeName))
        }

        if (!stateMutable.value.invoiceTitle.isBlank()) {
            stateMutable.value = stateMutable.value.copy(invoiceTitleValidationResult = validateInvoiceTitleUseCase.validate(stateMutable.value.invoiceTitle))
        }

        val predefinedGrossAmount = savedPredefinedData?.amount
        // A predefined amount is applied only when it is non-null and non-zero.
        if (predefinedGrossAmount.isNotNullOrZero) {
            stateMutable.value = stateMutable.value.copy(
                grossValidationResult = validateGrossUseCase.validate(stateMutable.value.grossAmount),
                grossAmount = predefinedGrossAmount
            )
        }

        // Recomputes the button state once after all the prefill results above are stored.
        refreshConfirmState()
    }

    fun onChangeBankAccountClicked() = viewModelScope.launch {
        eventChannel.send(AmountAndRecipientAction.AmlRequirement)
    }

    /**
     * Each call starts a new collection in viewModelScope, and earlier ones are not cancelled. A
     * null isTrusted is passed on as false.
     */
    fun handleConfirmClick(payeeAccount: String, isTrusted: Boolean?) {
        validateSelectedAccountUseCase.prepare(payeeAccount)
            .onStart {
                stateMutable.update { it.copy(isLoading = true) }
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        with(result.data){
                            // Only a Valid result goes on to the mobile-auth check and navigation;
                            // any other ValidationResult opens the BIC/SWIFT help dialog.
                            if(this is ValidationResult.Valid) {
                                prepareTransferNavigation(payeeAccount, isTrusted ?: false, internal)
                            } else {
                                eventChannel.send(AmountAndRecipientAction.ShowBicOrSwiftHelpDialog)
                            }
                        }
                    }
                    is Result.Failure -> {
                        eventChannel.send(AmountAndRecipientAction.PrepareSepaSteps)
                    }
                }
            }
            .onCompletion {
                // Runs on both normal and exceptional completion, so isLoading is cleared even
                // when catch below handles an error.
                stateMutable.update { it.copy(isLoading = false) }
            }
            .catch {
                // catch sits after onEach, so exceptions thrown by the use case flow or while
                // handling a result are logged and turned into PrepareSepaSteps.
                logAny(logTag(), it)
                eventChannel.send(AmountAndRecipientAction.PrepareSepaSteps)
            }
            .launchIn(viewModelScope)
    }

    fun isVatAmountSufficient(toPay: BigDecimal?, balance: BigDecimal?) {
        // Missing amounts are treated as zero.
        val notNullToPay = toPay ?: BigDecimal.ZERO
        val notNullBalance = balance ?: BigDecimal.ZERO

        // Equality counts as sufficient. With toPay 100 and balance 80, the shortfall 20 is sent;
        // with both null, both become 0 and ShowAliasDialog is sent.
        if (notNullBalance >= notNullToPay) {
            viewModelScope.launch {
                eventChannel.send(AmountAndRecipientAction.ShowAliasDialog)
            }
        } else {
           viewModelScope.launch {
               val difference = notNullToPay - notNullBalance
               eventChannel.send(AmountAndRecipientAction.RecipientValidationError2(difference))
           }
        }
    }

    companion object {
        /**
         * Gross amounts strictly above this set gross24h.
         */
        private val AMOUNT_LIMIT = BigDecimal(15000)

        /**
         * Debounce time in milliseconds applied before every field validation.
         */
        private const val USER_FINISHED_TYPING_DELAY = 500L

        /**
         * Keys of the jobs map; ACCOUNT_JOB is used through validatePayeeAccount by both
         * onAccountChanged and onStart.
         */
        enum class Jobs {
            PAYEE_JOB,
            ACCOUNT_JOB,
            NIP_JOB,
            GROSS_JOB,
            VAT_JOB,
            INVOICE_JOB,
            TITLE_JOB
        }
    }
}
