/*
 * Holds the state of a phone-transfer form and turns user actions into state updates and one-shot
 * navigation events. Input callbacks write into a single MutableStateFlow exposed as state. Phone
 * and amount changes each start a cancellable debounced job that marks the field PENDING, waits
 * one second and then writes the final validation result. Confirming runs the confirm use case
 * through the delegated safePrepare and turns the success or failure into a navigation event. All
 * events pass through a rendezvous channel, so each send suspends until a collector of eventFlow
 * takes it.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.view.formatAmountText as formatAmountWithCurrency
import app.core.result.Result2
import app.navigation22.NavigationEvent
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import blik2.BlikBankAccountModel
import blik2.BlikConfirmState
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ConfirmPhoneTransferNumberUseCase
import com.calnono.one.pl.blik.domain.usecase.PhoneNumberNormalizer
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.state.CyveRenFormViewState
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.phone.format.extractDigits
import ui.phone.format.formatPhoneNumber

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class CyveRenFormViewModel(
    stringLoader: LocalizedStrings,
    private val confirmPhoneTransferNumberUseCase: ConfirmPhoneTransferNumberUseCase,
    private val normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A newer keystroke cancels the previous job, so only input left unchanged for one second gets
     * a final validation state.
     */
    private var phoneValidationJob: Job? = null
    private var amountValidationJob: Job? = null

    /**
     * Resolved once at construction and used as the fallback whenever the title is blank.
     */
    private val defaultTitle = stringLoader.getString(ResourceIds2.stageEcheck_title_blik).toString()

    private val mutableState: MutableStateFlow<CyveRenFormViewState> =
        MutableStateFlow(CyveRenFormViewState.empty)
    val state: StateFlow<CyveRenFormViewState> = mutableState

    /**
     * With no buffer, send suspends until a collector receives the event, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<NavigationEvent>(capacity = Channel.RENDEZVOUS)
    val eventFlow = eventChannel.receiveAsFlow()

    private fun BlikBankAccountModel.formatBalance() =
        this.availableFunds.formatAmountWithCurrency(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()

    /**
     * Runs in its own coroutine so the caller does not suspend on the rendezvous send. An idle
     * state becomes a generic error, and a done state becomes Cancel.
     */
    private fun handleConfirmError(error: BlikConfirmState) = viewModelScope.launch {
        val navigationEvent = when (error) {
            BlikConfirmState.BlikConfirmIdle -> NavigationEvent.Error(GlobalErrorType.GENERIC_ERROR)
            BlikConfirmState.BlikConfirmDone -> NavigationEvent.Cancel
        }
        eventChannel.send(navigationEvent)
    }

    /**
     * A blank title is replaced with the default before the request starts.
     */
    fun onConfirmClick() {
        resetTitleToDefault()
        confirmPhoneTransferNumberUseCase.safePrepare(
            input = mutableState.value.phoneNumber
        ).onStart {
            mutableState.update { it.copy(loading = true) }
        }.onEach { result ->
            if (result is Result2.Success) {
                // Suspends inside onEach until the event is collected, which holds back any
                // further results.
                eventChannel.send(NavigationEvent.NavigateToConfirmation(result.data))
            }

            if (result is Result2.Failure) {
                handleConfirmError(result.error)
            }
        }.catch {
            // Clears loading only when the flow throws. The exception is not rethrown, so
            // collection ends quietly.
            mutableState.update { it.copy(loading = false) }
        }.launchIn(viewModelScope)
    }

    /**
     * Keeps the first two and last three characters and masks the rest. For example, "500600700"
     * gives "50" + "xxxx" + "700" = "50xxxx700". The normalized number is expected to have at
     * least five characters.
     */
    private fun maskPhoneNumber(phoneNumber: String): String {
        val normalizedNumber = normalizeBlikPhoneNumberUseCase.normalize(phoneNumber)

        return if (normalizedNumber.isEmpty()) {
            normalizedNumber
        } else {
            // Keep the first two and last three digits visible
            val start = normalizedNumber.take(2)
            val middle = "x".repeat(normalizedNumber.length - 5)
            val end = normalizedNumber.takeLast(3)
            start + middle + end
        }
    }

    /**
     * Applies the same cancel-then-debounce pattern as phone validation. The empty flag is checked
     * first, so a blank field reports EMPTY_AMOUNT instead of TOO_SMALL_AMOUNT.
     */
    private fun validateAmount(amount: BigDecimal, isAmountEmpty: Boolean) {
        amountValidationJob?.cancel()
        amountValidationJob = viewModelScope.launch {
            mutableState.update {
                it.copy(
                    amountValidationState = CyveRenFormViewState.AmountValidationState.PENDING
                )
            }

            // Debounce before validating the input
            delay(1_000)
            val amountValidationState = if (isAmountEmpty)
                CyveRenFormViewState.AmountValidationState.EMPTY_AMOUNT
            else if (amount < minAmount)
                CyveRenFormViewState.AmountValidationState.TOO_SMALL_AMOUNT
            else if (amount > maxAmount)
                CyveRenFormViewState.AmountValidationState.TOO_BIG_AMOUNT
            else
                CyveRenFormViewState.AmountValidationState.CORRECT_AMOUNT

            mutableState.update {
                it.copy(amountValidationState = amountValidationState)
            }
        }
    }

    private fun validatePhoneNumber(phoneNumber: String) {
        phoneValidationJob?.cancel()
        phoneValidationJob = viewModelScope.launch {
            mutableState.update {
                it.copy(
                    phoneNumberValidationState = CyveRenFormViewState.PhoneNumberValidationState.PENDING
                )
            }

            // Debounce before validating the input
            delay(1_000)
            // Only digits are counted. For example, "500 600 70" has 8 digits and is
            // TOO_SHORT_NUMBER. There is no upper length limit.
            val phoneNumberLength = phoneNumber.extractDigits().length
            val numberValidationState = when {
                phoneNumberLength == 0 -> CyveRenFormViewState.PhoneNumberValidationState.EMPTY_NUMBER
                phoneNumberLength < 9 -> CyveRenFormViewState.PhoneNumberValidationState.TOO_SHORT_NUMBER
                else -> CyveRenFormViewState.PhoneNumberValidationState.CORRECT_NUMBER
            }

            mutableState.update {
                it.copy(phoneNumberValidationState = numberValidationState)
            }
        }
    }

    override fun onCleared() {
        phoneValidationJob?.cancel()
        amountValidationJob?.cancel()
        super.onCleared()
    }

    fun onBankAccountChangeClick() = viewModelScope.launch {
        eventChannel.send(NavigationEvent.Close)
    }

    fun onContactsClick(permissionsWereRejectedByUser: Boolean) = viewModelScope.launch {
        when (permissionsWereRejectedByUser) {
            true -> eventChannel.send(NavigationEvent.Done)
            false -> eventChannel.send(NavigationEvent.GoBack)
        }
    }

    fun onAmountChanged(amount: BigDecimal, isAmountEmpty: Boolean) {
        validateAmount(amount, isAmountEmpty)
    }

    /**
     * State stores the formatted number, while validation runs on the raw input.
     */
    fun onPhoneNumberChanged(phoneNumber: String) {
        mutableState.update {
            it.copy(phoneNumber = phoneNumber.formatPhoneNumber())
        }
        validatePhoneNumber(phoneNumber)
    }

    fun onRecipientNameChanged(recipientName: String) {
        mutableState.update { it.copy(recipientName = recipientName) }
    }

    /**
     * Fills the form from an already selected account. The change-account button shows only when
     * there are at least two accounts.
     */
    fun updateBankAccountData(
        recipientName: String,
        phoneNumber: String,
        title: String,
        selectedBankAccount: BlikBankAccountModel,
        bankAccounts: List<BlikBankAccountModel>
    ) {
        mutableState.update {
            it.copy(
                bankAccountName = selectedBankAccount.name,
                bankAccountBalance = selectedBankAccount.formatBalance(),
                changeBankAccountButtonVisible = bankAccounts.size > 1,
                recipientName = recipientName,
                phoneNumber = phoneNumber,
                title =  title.takeIf { it.isNotBlank() } ?: defaultTitle
            )
        }
    }

    fun onTitleChanged(title: String) {
        mutableState.update { it.copy(title = title) }
    }

    /**
     * A title the user has typed is kept, and only a blank title is replaced.
     */
    fun resetTitleToDefault() {
        if (mutableState.value.title.isBlank()) {
            mutableState.update { it.copy(title = defaultTitle) }
        }
    }

    /**
     * When no recipient name is given, the masked phone number is shown instead.
     */
    fun resolveRecipientName(recipientName: String, phoneNumber: String) =
        recipientName.ifBlank { maskPhoneNumber(phoneNumber) }

    companion object {
        /**
         * These are the inclusive bounds used by validateAmount.
         */
        private val minAmount = BigDecimal("0.02")
        private val maxAmount = BigDecimal("100000.00")
    }
}
