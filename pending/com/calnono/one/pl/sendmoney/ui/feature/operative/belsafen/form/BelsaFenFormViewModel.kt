/*
 * Holds the state of the BelsaFen amount-and-recipient form in a MutableStateFlow and shows it to
 * the UI as a read-only StateFlow. One-off actions go to the UI through a Channel instead. onStart
 * and updateTransferData fill in the account and transfer fields. validateAmount runs a debounced
 * check that sets amountValidationState. setSelectedDate and resetState turn the confirm button on
 * and off. On confirm, the current confirmationData is sent as an event.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form

import app.common.view.toComposeAmountText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elrara.BelsaFenBankAccountModel
import elrara.BelsaFenSettings
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.state.AmountAndRecipientAction
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.state.BelsaFenFormViewState
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import phone.format.PhoneNumberFormatter
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Anvil adds this class to the ViewModel multibinding of AppScope, so a multibound view model
 * factory can create it.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class BelsaFenFormViewModel @Inject constructor(
    private val bankAccountFormatter: PhoneNumberFormatter
) : ViewModel() {
    /**
     * Holds the most recent validation coroutine so that a newer input, or onCleared, can cancel
     * it.
     */
    private var amountJob: Job? = null
    private val mutableState = MutableStateFlow(BelsaFenFormViewState.initial())
    val state: StateFlow<BelsaFenFormViewState> = mutableState

    /**
     * This is a rendezvous Channel, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector, so an event is handled once rather
     * than replayed.
     */
    private val eventChannel = Channel<AmountAndRecipientAction>()
    val eventFlow = eventChannel.receiveAsFlow()

    private fun maskAccountNumber(account: BelsaFenBankAccountModel): String {
        // takeLast returns the whole string if it is shorter than four characters. For example,
        // "12345678" becomes "*5678" and "12" becomes "*12".
        val lastFourDigits = account.accountNumber.takeLast(4)
        return "*$lastFourDigits"
    }

    private fun formatBalance(account: BelsaFenBankAccountModel): String =
        account.availableFunds.toComposeAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()


    private fun updateSelectedAccount(
        account: BelsaFenBankAccountModel,
        hasMultipleAccounts: Boolean
    ) {
        // update applies the copy atomically and keeps every field that is not listed here, such
        // as the amount and date state.
        mutableState.update {
            it.copy(
                isLoading = false,
                bankAccountName = account.name,
                bankAccountBalance = formatBalance(account),
                bankAccountNumber = maskAccountNumber(account),
                isBankAccountLoaded = true,
                isHavingMultipleAccounts = hasMultipleAccounts
            )
        }
    }

    private fun startAmountValidation(amount: BigDecimal, amountUserInput: String) {
        // Cancelling first makes sure that only the result for the newest input is published. A
        // result for an earlier input never overwrites it.
        amountJob?.cancel()
        amountJob = viewModelScope.launch {
            mutableState.update {
                it.copy(
                    amountValidationState = BelsaFenFormViewState.AmountValidationState.PENDING
                )
            }
            // Debounce: a newer input cancels this job before the result is published
            delay(Constants.AMOUNT_DELAY_MS)
            // The empty-input check comes first, so the value of amount is ignored when nothing
            // was typed. The < and > comparisons on BigDecimal use compareTo, so scale does not
            // matter and both bounds count as valid. For example, 0.01 and 100000 are CORRECT,
            // 0.005 is TOO_SMALL, and 100000.01 is TOO_BIG.
            val validationState = when {
                amountUserInput.isEmpty() ->
                    BelsaFenFormViewState.AmountValidationState.EMPTY_AMOUNT
                amount < minAmount ->
                    BelsaFenFormViewState.AmountValidationState.TOO_SMALL_AMOUNT
                amount > maxAmount ->
                    BelsaFenFormViewState.AmountValidationState.TOO_BIG_AMOUNT
                else ->
                    BelsaFenFormViewState.AmountValidationState.CORRECT_AMOUNT
            }
            mutableState.update {
                it.copy(
                    amountValidationState = validationState
                )
            }
        }
    }

    fun validateAmount(amount: BigDecimal, amountUserInput: String) {
        startAmountValidation(amount, amountUserInput)
    }

    /**
     * Returns the Job of the send. The Job finishes only after a collector has received the event.
     */
    fun onBankAccountChangeClick(): Job = viewModelScope.launch {
        eventChannel.send(AmountAndRecipientAction.BankAccountChangeClick)
    }

    /**
     * confirmationData is read inside the coroutine, so the event carries the state as it is when
     * the coroutine runs.
     */
    fun onConfirmButtonClick() {
        viewModelScope.launch {
            eventChannel.send(
                AmountAndRecipientAction.ConfirmClick(
                    confirmationData = state.value.confirmationData
                )
            )
        }
    }

    /**
     * Stops a validation that is still waiting, so it does not publish after the view model is
     * cleared.
     */
    override fun onCleared() {
        amountJob?.cancel()
        super.onCleared()
    }

    /**
     * The transfer account number is passed through bankAccountFormatter.formatNumber before it is
     * stored. The title and recipient name are stored unchanged.
     */
    fun updateTransferData(transferData: BelsaFenSettings) {
        mutableState.update {
            it.copy(
                transferNumber = bankAccountFormatter.formatNumber(transferData.transferAccountNumber),
                transferTitle = transferData.transferTitle,
                recipientName = transferData.transferRecipientName
            )
        }
    }

    /**
     * A null account changes no state, so isLoading keeps its current value. The UI gets only a
     * GENERIC_ERROR event.
     */
    fun onStart(selectedAccount: BelsaFenBankAccountModel?, hasMultipleAccounts: Boolean) {
        if (selectedAccount == null) {
            viewModelScope.launch {
                eventChannel.send(AmountAndRecipientAction.ShowError(GlobalErrorType.GENERIC_ERROR))
            }
        } else {
            updateSelectedAccount(
                account = selectedAccount,
                hasMultipleAccounts = hasMultipleAccounts
            )
        }
    }

    /**
     * Calendar.time gives a Date for the moment chosen. Picking any date turns on the confirm
     * button, and the amount validation state is not checked here.
     */
    fun setSelectedDate(anotherDate: Calendar) {
        mutableState.update {
            it.copy(
                selectedDate = anotherDate.time,
                shouldEnableConfirmButton = true
            )
        }
    }

    /**
     * Only the date and the confirm button go back to their start values. The account, transfer
     * and amount fields stay as they are.
     */
    fun resetState() {
        mutableState.update {
            it.copy(
                selectedDate = null,
                shouldEnableConfirmButton = false
            )
        }
    }

    companion object {
        /**
         * These bounds are inclusive, as checked in startAmountValidation.
         */
        private val minAmount = BigDecimal("0.01")
        private val maxAmount = BigDecimal("100000.00")
        object Constants {
            // 1_000L milliseconds is one second. Input must stay unchanged for this long before a
            // result other than PENDING appears.
            const val AMOUNT_DELAY_MS = 1_000L
        }
    }
}
