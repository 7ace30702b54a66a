/*
 * Drives a transfer form by keeping the whole form in one StateFlow of PelbeDexFormViewState and
 * sending one-off navigation and error signals as InitialState values over a channel. Each edit to
 * the amount, IBAN, title or recipient name is written to the state at once. Its validation result
 * follows one second later through a cancellable job kept per field, so only the last edit in a
 * quick burst gets validated. onInit loads the account mask that IBAN validation uses, and
 * setupData fills in the source account, recipient, title and VAT account. onContinueClick then
 * compares the amount with the VAT account's available funds.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts2.BankAccountItem
import app.common.view.formatAmountText
import app.core.result.Result2
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeAccountDetailsModel as SmeTransferData
import app.sme.model.SmeZusAccountModel
import app.transfer.errors.InitialState
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeFormDataUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state.PelbeDexFormViewState
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * The class implements SafeFlowUseCaseDelegate by delegating to the injected instance, and that is
 * where the safePrepare call used in onInit comes from.
 */
internal class PelbeDexFormViewModel(
    private val fetchSmeFormDataUseCase: FetchSmeFormDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {
        /**
         * Both bounds are compared with BigDecimal operators, which ignore scale. So 0.010 counts
         * as equal to MIN_AMOUNT and passes, while 100000.01 exceeds MAX_AMOUNT.
         */
        private val MIN_AMOUNT = BigDecimal("0.01")
        private val MAX_AMOUNT = BigDecimal("100000.00")
        /**
         * The whole title may hold only digits, Latin and Polish letters, spaces, backticks, en
         * dashes, backslashes and the listed ASCII punctuation. The star lets an empty string
         * match, but onTitleChanged catches blank titles before this pattern is tried.
         */
        private val ALLOWED_TITLE_PATTERN = Regex("^([0-9A-Za-ząćęłńóśźżĄĆĘŁŃÓŚŹŻ`!@#\$%^&*()_+\\-=\\[\\]{};:,.?/–\\\\ ]*)\$")
    }

    private val mutableState = MutableStateFlow(PelbeDexFormViewState.defaultState)
    val state: StateFlow<PelbeDexFormViewState> = mutableState

    /**
     * A Channel with default capacity is a rendezvous channel, so each send suspends until the
     * collector of eventFlow takes the value. receiveAsFlow hands each event to only one
     * collector.
     */
    private val mutableEvents = Channel<InitialState>()
    private val events = mutableEvents.receiveAsFlow()

    /**
     * These debounce handles are replaced on every edit of their field, which cancels the check
     * that was still waiting.
     */
    private var amountValidationJob: Job? = null
    private var ibanValidationJob: Job? = null
    private var titleJob: Job? = null
    private var recipientNameJob: Job? = null
    /**
     * storeTransferData fills this after onInit succeeds, and mapIbanValidation checks for it as a
     * substring of the entered number.
     */
    private var accountMask: String = ""
    /**
     * Only setupData sets this, and onContinueClick treats funds it cannot read as zero.
     */
    private var selectedVatAccount: SmeZusAccountModel? = null

    val eventFlow: Flow<InitialState>
        get() = events

    fun onBack() = sendEvent(InitialState.Idle)

    fun onAmountChanged(amount: BigDecimal, isAmountEmpty: Boolean) {
        setAmount(if (isAmountEmpty) null else amount)
    }

    /**
     * Example: an amount of 150.00 with 100.00 available gives a shortfall of 50.00, which is
     * formatted and sent as NotEnoughFunds. An amount at or below the funds sends Loading, and a
     * null amount counts as zero.
     */
    fun onContinueClick() {
        val transferAmount = state.value.amount ?: BigDecimal.ZERO
        val availableOnVatAccount = selectedVatAccount?.availableFunds?.value ?: BigDecimal.ZERO
        if (transferAmount > availableOnVatAccount) {
            selectedVatAccount?.availableFunds?.let { currency ->
                val transferDifference = currency.copy(value = currency.value.subtract(transferAmount).abs())
                val transferDifferenceFormatted = transferDifference.formatAmountText(
                    currencyFormat = CurrencyFormat.TEXT,
                ).toString()
                sendEvent(InitialState.NotEnoughFunds(transferDifferenceFormatted))
            }
        } else {
            sendEvent(InitialState.Loading)
        }
    }

    fun onIbanChanged(ibanNumber: String) {
        onIbanChange(ibanNumber)
    }

    fun onInit() {
        fetchSmeFormDataUseCase
            .safePrepare(Unit)
            .onEach { result ->
                if (result is Result2.Success) {
                    storeTransferData(result.data)
                }
                if (result is Result2.Failure) {
                    sendEvent(InitialState.InitialError(GlobalErrorType.GENERIC_ERROR))
                }
            }.launchIn(viewModelScope)
    }

    fun onRecipientNameChanged(recipientName: String) {
        mutableState.update { currentState ->
            currentState.copy(
                recipientName = recipientName
            )
        }
        // Cancelling the previous job restarts the one-second wait, so typing three letters
        // quickly runs validation once, against whatever name is in the state after the delay.
        recipientNameJob?.cancel()
        recipientNameJob = viewModelScope.launch {
            delay(1000)
            mutableState.update { currentState ->
                val recipientNameValidationState = when {
                    currentState.recipientName.isNullOrBlank() -> PelbeDexFormViewState.RequiredFieldValidationState.EMPTY
                    else -> PelbeDexFormViewState.RequiredFieldValidationState.CORRECT
                }
                currentState.copy(
                    recipientValidationState = recipientNameValidationState
                )
            }
        }
    }

    fun setupData(
        selectedAccount: PelbeDexBankAccountModel,
        selectedVatAccount: SmeZusAccountModel?,
        selectedRecipientAccount: BankAccountItem?,
        transferTitle: String?
    ) {
        // The source account goes first because it clears loading and shows the content. The
        // recipient then fills in the name, title and IBAN. A non-blank transferTitle written
        // afterwards overrides the recipient's title, and because the title check reads the state
        // after its delay, the pending check validates the overriding title.
        updateSourceAccount(account = selectedAccount)
        if (selectedRecipientAccount != null) {
            applyRecipientAccount(selectedRecipientAccount)
        }
        if (transferTitle?.takeIf { it.isNotBlank() } != null) {
            mutableState.update { currentState ->
                currentState.copy(
                    title = transferTitle
                )
            }
        }
        // With no VAT account, Finished is sent after the other fields have already been filled
        // in.
        if (selectedVatAccount != null) {
            this.selectedVatAccount = selectedVatAccount
        } else {
            sendEvent(InitialState.Finished)
        }
    }

    fun onTitleChanged(title: String) {
        mutableState.update { currentState ->
            currentState.copy(
                title = title
            )
        }
        titleJob?.cancel()
        titleJob = viewModelScope.launch {
            delay(1000)
            mutableState.update { currentState ->
                val titleValidationState = when {
                    currentState.title.isNullOrBlank() -> PelbeDexFormViewState.TitleValidationState.EMPTY
                    // This branch is reached only by non-blank titles, which must match the whole
                    // pattern.
                    !ALLOWED_TITLE_PATTERN.matches(currentState.title) -> PelbeDexFormViewState.TitleValidationState.INVALID_CHARACTERS
                    else -> PelbeDexFormViewState.TitleValidationState.CORRECT
                }
                currentState.copy(
                    titleValidationState = titleValidationState
                )
            }
        }
    }

    private fun updateSourceAccount(account: PelbeDexBankAccountModel) {
        mutableState.update { currentState ->
            currentState.copy(
                loading = false,
                bankAccountName = account.name,
                bankAccountBalance = formatAccountBalance(account),
                bankAccountNumber = maskAccountNumber(account),
                isContentVisible = true
            )
        }
    }

    private fun applyRecipientAccount(selectedRecipientAccount: BankAccountItem) {
        // The recipient's values go through the public change paths, so each field also gets its
        // delayed validation.
        onRecipientNameChanged(selectedRecipientAccount.name)
        onTitleChanged(selectedRecipientAccount.transactionTitle)
        onIbanChange(selectedRecipientAccount.number)
        mutableState.update { currentState ->
            currentState.copy(
                recipientSelected = true
            )
        }
    }

    private fun storeTransferData(transferData: SmeTransferData) {
        // Underscores are stripped before the value is used as a substring in mapIbanValidation.
        accountMask = transferData.accountNumber
            .replace("_", "")
    }

    private fun setAmount(amountValue: BigDecimal?) {
        mutableState.update {
            it.copy(amount = amountValue)
        }
        amountValidationJob?.cancel()
        amountValidationJob = viewModelScope.launch {
            delay(1000)
            mutableState.update { currentState ->
                currentState.copy(
                    amountValidationState = mapAmountValidation(currentState.amount)
                )
            }
        }
    }

    private fun onIbanChange(ibanNumber: String) {
        mutableState.update {
            it.copy(recipientAccountNumber = ibanNumber)
        }
        ibanValidationJob?.cancel()
        ibanValidationJob = viewModelScope.launch {
            delay(1000)
            mutableState.update { currentState ->
                currentState.copy(
                    ibanValidationState = mapIbanValidation(currentState.recipientAccountNumber!!)
                )
            }
        }
    }

    private fun mapAmountValidation(amountString: BigDecimal?): PelbeDexFormViewState.AmountValidationState = when {
        amountString == null -> PelbeDexFormViewState.AmountValidationState.EMPTY_AMOUNT
        amountString < MIN_AMOUNT -> PelbeDexFormViewState.AmountValidationState.TOO_SMALL_AMOUNT
        amountString > MAX_AMOUNT -> PelbeDexFormViewState.AmountValidationState.TOO_LARGE_AMOUNT
        else -> PelbeDexFormViewState.AmountValidationState.CORRECT_AMOUNT
    }

    private fun mapIbanValidation(ibanNumber: String): PelbeDexFormViewState.IbanValidationState = when {
        // Whitespace is removed before counting, so 26 digits typed in space-separated groups pass
        // the length checks. The checksum step adds the country code in front of the number as it
        // was entered.
        ibanNumber.replace("\\s".toRegex(), "").length > 26 -> PelbeDexFormViewState.IbanValidationState.TOO_LONG
        ibanNumber.replace("\\s".toRegex(), "").length < 26 -> PelbeDexFormViewState.IbanValidationState.TOO_SHORT
        !IbanUtils.isValidIBAN(IbanConstants.Countries.POLAND.code + ibanNumber) -> PelbeDexFormViewState.IbanValidationState.CHECKSUM_INCORRECT
        // The mask check runs last, so it applies only to numbers with the right length and a
        // valid checksum.
        !ibanNumber.replace("\\s".toRegex(), "").contains(accountMask) -> PelbeDexFormViewState.IbanValidationState.MASK_NOT_MATCH
        else -> PelbeDexFormViewState.IbanValidationState.CORRECT
    }

    /**
     * Example: a number ending in 1234 becomes "*1234", and a number shorter than four characters
     * is shown whole after the star.
     */
    private fun maskAccountNumber(account: PelbeDexBankAccountModel) = "*" + account.number.takeLast(4)

    private fun formatAccountBalance(account: PelbeDexBankAccountModel) = account.availableFunds.formatAmountText(
        TypeFormat.DEFAULT,
        currencyFormat = CurrencyFormat.TEXT
    ).toString()

    /**
     * The send is launched in viewModelScope so callers do not suspend while the rendezvous
     * channel waits for a collector.
     */
    private fun sendEvent(initialState: InitialState) = viewModelScope.launch {
        mutableEvents.send(initialState)
    }

    /**
     * Calendar.time takes a Date snapshot of the chosen moment, and the flag makes the chosen-date
     * text visible.
     */
    fun onDateSelected(anotherDate: Calendar) {
        mutableState.update { currentState ->
            currentState.copy(
                transferDate = anotherDate.time,
                isAnotherDateTextVisible = true
            )
        }
    }

    /**
     * This undoes onDateSelected by clearing the date and hiding its text.
     */
    fun resetDate() {
        mutableState.update { currentState ->
            currentState.copy(
                transferDate = null,
                isAnotherDateTextVisible = false
            )
        }
    }

    /**
     * The pending amount and IBAN checks are cancelled before the base class finishes clearing.
     */
    override fun onCleared() {
        amountValidationJob?.cancel()
        ibanValidationJob?.cancel()
        super.onCleared()
    }
}
