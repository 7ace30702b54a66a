/*
 * Backs a transfer form screen: every field lives in one state flow, and the form data fetched in
 * onInit supplies the account-number mask that recipient IBANs are checked against. Amount, IBAN,
 * recipient name and title are each stored at once and then validated after a one-second pause,
 * with a newer edit cancelling the pending check for that field. Picking a recipient fills name,
 * title and IBAN through those same paths. One-off outcomes such as back, continue or a load
 * failure go out as InitialState values through a channel.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form

import injection.config.AppScope
import transfer.TopupAccountNumber
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import app.accounts2.BankAccountItem
import packages.state.InitialState
import app.core.result.Result2
import app.common.view.formatAmountText as toAmountText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusFormDataUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state.IxteFenFormViewState
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class IxteFenFormViewModel(
    private val fetchZusFormDataUseCase: FetchZusFormDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {
        /**
         * Bounds are inclusive and compared by value, so 0.01 and 100000.00 pass while 0.001 or
         * 100000.01 fail.
         */
        private val MIN_AMOUNT = BigDecimal("0.01")
        private val MAX_AMOUNT = BigDecimal("100000.00")

        // Characters accepted in a transfer title (letters incl. Polish diacritics, digits, punctuation, space)
        private val allowedTitlePattern = Regex("^([0-9A-Za-ząćęłńóśźżĄĆĘŁŃÓŚŹŻ`!@#\$%^&*()_+\\-=\\[\\]{};:,.?/–\\\\ ]*)\$")
    }

    /**
     * Single source of truth: the delayed validation jobs read the latest field values from here
     * rather than from the arguments that started them.
     */
    private val uiStateFlow = MutableStateFlow(IxteFenFormViewState.EMPTY)
    val state: StateFlow<IxteFenFormViewState> = uiStateFlow

    /**
     * One job per field, so a new edit cancels only that field's pending check, leaving the other
     * fields' checks running.
     */
    private var amountValidationJob: Job? = null
    private var ibanValidationJob: Job? = null
    private var recipientNameValidationJob: Job? = null
    private var titleValidationJob: Job? = null

    /**
     * A rendezvous channel exposed with receiveAsFlow, so each event reaches one collector and
     * waits until something collects it.
     */
    private val eventChannel = Channel<InitialState>()
    val events = eventChannel.receiveAsFlow()

    // Account number pattern from the fetched form data; the recipient IBAN has to contain it
    private var ibanMask = ""

    /**
     * Sending may suspend until the screen collects, so it runs in its own coroutine and callers
     * return at once.
     */
    private fun sendEvent(event: InitialState) = viewModelScope.launch {
        eventChannel.send(event)
    }

    /**
     * Applying an account also ends loading and reveals the form content.
     */
    private fun setSelectedAccount(account: TransferBankAccountModel) {
        uiStateFlow.update {
            it.copy(
                loading = false,
                bankAccountName = account.name,
                bankAccountBalance = formatAccountBalance(account),
                bankAccountNumber = maskAccountNumber(account),
                isContentVisible = true
            )
        }
    }

    /**
     * Goes through the public change handlers and validateIban so a chosen recipient is validated
     * exactly as if typed.
     */
    private fun setSelectedRecipient(selectedRecipientAccount: BankAccountItem) {
        onRecipientNameChange(selectedRecipientAccount.name)
        onTitleChange(selectedRecipientAccount.transactionTitle)
        validateIban(selectedRecipientAccount.number)
        uiStateFlow.update {
            it.copy(
                recipientSelected = true
            )
        }
    }

    private fun applyTransferData(transferData: TopupAccountNumber) {
        // Underscores are dropped, e.g. "12__34" becomes "1234", which is then searched for inside
        // the stripped IBAN.
        ibanMask = transferData.accountNumber.replace("_", "")
    }

    fun onBackPressed() = sendEvent(InitialState.Idle)


    /**
     * The empty flag wins over any passed value, so validation reports EMPTY_AMOUNT.
     */
    fun onAmountChange(amount: BigDecimal?, isAmountEmpty: Boolean) {
        validateAmount(if (isAmountEmpty) null else amount)
    }

    fun onContinueClick() {
        sendEvent(InitialState.Loading)
    }

    fun onIbanChange(ibanNumber: String) {
        validateIban(ibanNumber)
    }

    /**
     * Each call starts another collection in viewModelScope; a success stores the mask and a
     * failure emits a generic error event.
     */
    fun onInit() {
        fetchZusFormDataUseCase.safePrepare(
            input = Unit
        ).onEach { res ->
            if (res is Result2.Success) applyTransferData(res.data)
            if (res is Result2.Failure) sendEvent(InitialState.InitialError(GlobalErrorType.GENERIC_ERROR))
        }.launchIn(viewModelScope)
    }

    fun onRecipientNameChange(recipientName: String) {
        uiStateFlow.update {
            it.copy(
                recipientName = recipientName
            )
        }
        recipientNameValidationJob?.cancel()
        // Validation runs after a short pause in typing
        recipientNameValidationJob = viewModelScope.launch {
            delay(1000L)
            // Checks the stored name after the pause, so only the text present once typing stops
            // is judged.
            val validationState = when {
                uiStateFlow.value.recipientName.isBlank() -> IxteFenFormViewState.RequiredFieldValidationState.EMPTY
                else -> IxteFenFormViewState.RequiredFieldValidationState.CORRECT
            }

            uiStateFlow.update {
                it.copy(
                    recipientValidationState = validationState
                )
            }
        }
    }

    fun onSelectedAccountChange(selectedAccount: TransferBankAccountModel?) {
        selectedAccount?.let(::setSelectedAccount)
    }

    fun onTitleChange(title: String) {
        uiStateFlow.update {
            it.copy(
                title = title
            )
        }
        titleValidationJob?.cancel()
        titleValidationJob = viewModelScope.launch {
            delay(1000L)
            // Reads the stored title after the pause, not the argument, so the latest text is
            // judged.
            val title = uiStateFlow.value.title
            val transferTitleState = when {
                title.isBlank() -> IxteFenFormViewState.TitleValidationState.EMPTY
                // Any character outside the allowed set, such as an emoji, yields
                // INVALID_CHARACTERS.
                allowedTitlePattern.matches(title).not() -> IxteFenFormViewState.TitleValidationState.INVALID_CHARACTERS
                else -> IxteFenFormViewState.TitleValidationState.CORRECT
            }

            uiStateFlow.update {
                it.copy(
                    titleValidationState = transferTitleState
                )
            }
        }
    }

    /**
     * Only sets the title, ignoring null or blank input, and starts no validation.
     */
    fun onTransferTitleChange(transferTitle: String?) {
        transferTitle?.takeIf { it.isNotBlank() }?.apply {
            uiStateFlow.update { it.copy(title = transferTitle) }
        }
    }

    fun onDateChange(anotherDate: Calendar) {
        // Choosing a date also shows the text that marks a non-default date.
        uiStateFlow.update { it.copy(transferDate = anotherDate.time, isAnotherDateTextVisible = true) }
    }

    fun clearFormState() {
        // Resets only the date fields; entered values and validation states stay.
        uiStateFlow.update { it.copy(transferDate = null, isAnotherDateTextVisible = false) }
    }

    fun onSelectedRecipientChange(selectedRecipientAccount: BankAccountItem?) {
        selectedRecipientAccount?.let(::setSelectedRecipient)
    }

    private fun validateAmount(amount: BigDecimal?) {
        uiStateFlow.update { it.copy(amount = amount) }
        amountValidationJob?.cancel()
        amountValidationJob = viewModelScope.launch {
            delay(1000L)
            uiStateFlow.update { it.copy(amountValidationState = computeAmountValidation(it.amount)) }
        }
    }

    private fun validateIban(ibanNumber: String) {
        uiStateFlow.update { it.copy(recipientAccountNumber = ibanNumber) }
        ibanValidationJob?.cancel()
        ibanValidationJob = viewModelScope.launch {
            delay(1000L)
            uiStateFlow.update { it.copy(ibanValidationState = computeIbanValidation(it.recipientAccountNumber)) }
        }
    }

    /**
     * Whitespace is ignored when counting, so "12 3456…" with 26 digits passes the length checks;
     * length is tested first, so a 25-digit number gives TOO_SHORT whatever its checksum.
     */
    private fun computeIbanValidation(ibanNumber: String): IxteFenFormViewState.IbanValidationState {
        return when {
            ibanNumber.replace(Regex("\\s"), "").length > 26 -> {
                IxteFenFormViewState.IbanValidationState.TOO_LONG
            }
            ibanNumber.replace(Regex("\\s"), "").length < 26 -> {
                IxteFenFormViewState.IbanValidationState.TOO_SHORT
            }
            // The country code is prefixed to the input as entered, spaces included, before the
            // checksum check.
            IbanUtils.isValidIBAN(
                IbanConstants.Countries.POLAND.code + ibanNumber
            ) -> {
                // A number with a valid checksum still fails as MASK_NOT_MATCH unless it contains
                // the fetched mask.
                if (ibanNumber.replace(Regex("\\s"), "").contains(ibanMask)) {
                    IxteFenFormViewState.IbanValidationState.CORRECT
                } else {
                    IxteFenFormViewState.IbanValidationState.MASK_NOT_MATCH
                }
            }
            else -> IxteFenFormViewState.IbanValidationState.CHECKSUM_INCORRECT
        }
    }

    private fun computeAmountValidation(amount: BigDecimal?) = when {
        // Null is checked first because the comparisons below cannot take null.
        amount == null -> IxteFenFormViewState.AmountValidationState.EMPTY_AMOUNT
        amount < MIN_AMOUNT -> IxteFenFormViewState.AmountValidationState.TOO_SMALL_AMOUNT
        amount > MAX_AMOUNT -> IxteFenFormViewState.AmountValidationState.TOO_LARGE_AMOUNT
        else -> IxteFenFormViewState.AmountValidationState.CORRECT_AMOUNT
    }

    private fun maskAccountNumber(account: TransferBankAccountModel): String {
        // Keeps the last four characters, e.g. a number ending in 1234 shows as "*1234"; shorter
        // numbers are kept whole.
        return "*" + account.number.takeLast(4)
    }

    private fun formatAccountBalance(account: TransferBankAccountModel): String {
        // Formats available funds for display with the default type format and text currency
        // style.
        return account.availableFunds.toAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()
    }

    override fun onCleared() {
        // Cancels the pending amount and IBAN checks before the base class clears the ViewModel.
        amountValidationJob?.cancel()
        ibanValidationJob?.cancel()
        super.onCleared()
    }
}
