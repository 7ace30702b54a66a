/*
 * View model for a split-payment confirmation screen, keeping screen data in a state flow and
 * sending one-off outcomes through a channel read as a flow. The screen first fills the state with
 * updateConfirmationData and then calls authorizeTransfer. When authorization needs no SCA step,
 * it goes straight to onTransferConfirm, which fetches the username before running the confirm use
 * case. Every use case is wrapped by safePrepare and collected in viewModelScope, so collection
 * stops when the view model is cleared. The loading flag is raised when each flow starts.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.SplitPaymentEvent
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.AuthorizeSplitPaymentUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.ConfirmSplitTransferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sendmoney.confirmation2.ConfirmationState
import sendmoney.confirmation2.ConfirmationViewState

/**
 * Anvil adds this class to the app-scoped multibinding of ViewModel types, so it is built through
 * that map rather than by direct construction.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * Delegating SafeFlowUseCaseDelegate to the injected instance is what lets the bodies below call
 * safePrepare on each use case.
 */
class SplitConfirmationViewModel(
    private val authorizeSplitPaymentUseCase: AuthorizeSplitPaymentUseCase,
    private val confirmSplitTransferUseCase: ConfirmSplitTransferUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val _uiState = MutableStateFlow(ConfirmationViewState.DEFAULT)
    val uiState: StateFlow<ConfirmationViewState> = _uiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effectsChannel = Channel<ConfirmationState>()
    val effects = _effectsChannel.receiveAsFlow()

    /**
     * Clears only the loading flag and leaves all confirmation data as it is.
     */
    fun resetTransientState() {
        _uiState.update {
            it.copy(
                isLoading = false
            )
        }
    }

    fun updateConfirmationData(
        account: SplitPaymentBankAccountModel?,
        vatAccount: SplitPaymentBankAccountModel?,
        payeeAccount: String?,
        payeeNameAddress: String?,
        payeeNip: String?,
        invoiceNr: String?,
        gross: BigDecimal?,
        vat: BigDecimal?,
        transferType: String?,
        transactionType: String?,
        title: String?,
        date: Date?,
        isRecipientTrusted: Boolean?
    ) {
        // The state changes only when both accounts are present; if either is null, the call does
        // nothing. Otherwise, null texts become empty strings, null amounts become zero, a null
        // trust flag becomes false, and date stays nullable.
        if (account != null && vatAccount != null) {
            _uiState.update {
                it.copy(
                    account = account,
                    vatAccount = vatAccount,
                    payeeAccount = payeeAccount.orEmpty(),
                    payeeNameAddress = payeeNameAddress.orEmpty(),
                    payeeNip = payeeNip.orEmpty(),
                    invoiceNr = invoiceNr.orEmpty(),
                    gross = gross ?: BigDecimal(0),
                    vat = vat ?: BigDecimal(0),
                    transferType = transferType.orEmpty(),
                    transactionType = transactionType.orEmpty(),
                    title = title.orEmpty(),
                    date = date,
                    isRecipientTrusted = isRecipientTrusted ?: false
                )
            }
        }
    }

    // Fetches the username first, then runs the flow built from it.
    private fun <T> launchUseCaseWithUsername(
        useCaseBuilder: (String) -> Flow<T>
    ) {
        // With flatMapLatest, a new username emission cancels the confirm flow started for the
        // previous one.
        fetchUsernameUseCase.safePrepare(input = Unit)
            .flatMapLatest { username -> useCaseBuilder(username) }
            .launchIn(viewModelScope)
    }

    fun authorizeTransfer(authData: SplitMobileAuthorizationDataModel) {
        // The dismiss action starts a coroutine because sending on the channel suspends.
        authorizeSplitPaymentUseCase.safePrepare(
            input = authData,
            dismissAction = {
                viewModelScope.launch {
                    _effectsChannel.send(ConfirmationState.Loading)
                }
            }
        )
            .onStart {
                _uiState.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }
            .onEach { result ->
                result.onSuccess { validation ->
                    when (validation) {
                        // No SCA step required: confirm the transfer right away.
                        is ScaScenarioModel.NoScaValidation -> {
                            // This starts a second, separate collection, and isLoading stays true
                            // until that flow updates it.
                            onTransferConfirm(authData, scaSkipped = true)
                        }

                        else -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = false
                                )
                            }
                            // Any scenario other than NoScaValidation is passed to the screen,
                            // which handles the SCA step before confirming.
                            _effectsChannel.send(ConfirmationState.ConfirmationOK(validation))
                        }
                    }
                }
                result.onFailure {
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    // Every authorization failure is reported as the same generic error, whatever
                    // its cause.
                    _effectsChannel.send(ConfirmationState.ErrorState.ConfirmationError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .launchIn(scope = viewModelScope)
    }

    /**
     * Turns the SplitPaymentEvent carried by a confirm failure into an error effect, for example
     * Retry becomes ErrorState.Confirmed and Start becomes InitialError with the generic type.
     */
    private fun mapErrorToEffect(event: SplitPaymentEvent): ConfirmationState.ErrorState {
        return when (event) {
            SplitPaymentEvent.Cancel -> ConfirmationState.ErrorState.Cancelled
            SplitPaymentEvent.Retry -> ConfirmationState.ErrorState.Confirmed
            SplitPaymentEvent.Start -> ConfirmationState.ErrorState.InitialError(GlobalErrorType.GENERIC_ERROR)
        }
    }

    /**
     * scaSkipped is true when called from authorizeTransfer after NoScaValidation, and otherwise
     * it is whatever the screen passes after its SCA step.
     */
    fun onTransferConfirm(authData: SplitMobileAuthorizationDataModel, scaSkipped: Boolean) {
        launchUseCaseWithUsername { username ->
            confirmSplitTransferUseCase.safePrepare(
                input = authData.copyAuthData(username, scaSkipped)
            )
                .onStart {
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }
                .onEach { result ->
                    result.onSuccess {
                        // Success emits Idle and carries no result data to the screen.
                        _effectsChannel.send(ConfirmationState.Idle)
                    }
                    result.onFailure { event ->
                        _effectsChannel.send(mapErrorToEffect(event))
                    }
                }
                .catch {
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
        }
    }

    /**
     * The data-class copy replaces only username and scaSkipped, so every other authorization
     * field passes through unchanged.
     */
    private fun SplitMobileAuthorizationDataModel.copyAuthData(
        username: String,
        scaSkipped: Boolean
    ): SplitMobileAuthorizationDataModel {
        return copy(
            username = username,
            scaSkipped = scaSkipped
        )
    }

    companion object
}
