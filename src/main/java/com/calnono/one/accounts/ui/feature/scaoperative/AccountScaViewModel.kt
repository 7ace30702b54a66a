/*
 * Runs a two-step SCA flow for the accounts screen. validateSca runs the validation use case and
 * keeps its model in scaResult. confirmSca then passes that model with the user's OTP to the
 * confirm use case. Both calls go through safePrepare from the delegated SafeFlowUseCaseDelegate,
 * set the state to Loading when collection starts, and report outcomes as one-shot ScaEvent
 * values. validateSca has to succeed before confirmSca; otherwise confirm receives a null
 * scaResult.
 */
package com.calnono.one.accounts.ui.feature.scaoperative

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.usecase.scaoperative.ConfirmScaUseCase
import com.calnono.one.accounts.domain.usecase.scaoperative.ValidateScaUseCase
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.squareup.anvil.annotations.ContributesMultibinding
import app.core.result.Result2 as Result
import app.sca.ValidateScaModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class AccountScaViewModel(
    private val validateScaUseCase: ValidateScaUseCase,
    private val confirmScaUseCase: ConfirmScaUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Only a successful validateSca sets this. A later failed validation does not clear it, so it
     * keeps the last successful model.
     */
    var scaResult: ValidateScaModel? = null

    /**
     * With rendezvous capacity, send suspends inside onEach until a collector takes the event.
     * With no collector, the use-case flow pauses instead of dropping the event.
     */
    private val eventChannel = Channel<ScaEvent>(Channel.RENDEZVOUS)
    /**
     * receiveAsFlow delivers each event to exactly one collector, once.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow<ScaState>(ScaState.Idle)
    val state = mutableState.asStateFlow()

    fun confirmSca(otp: String, filter: AccountTransactionFilterModel) {
        // Each call starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Repeated calls run concurrently.
        confirmScaUseCase.safePrepare(ConfirmScaUseCase.Input(scaResult, otp, filter))
            .onStart { mutableState.value = ScaState.Loading }
            .onEach { result ->
                if (result is Result.Success) {
                    eventChannel.send(ScaEvent.Success)
                }
                // A failure arrives as a Result value and becomes OtpError. Only an exception
                // thrown upstream reaches catch, which sets the state back to Idle.
                if (result is Result.Failure) {
                    eventChannel.send(
                        ScaEvent.OtpError(
                            errorMessage = result.error.message,
                            error = result.error.scaErrorModel
                        )
                    )
                }
            }
            .catch { mutableState.value = ScaState.Idle }
            .launchIn(viewModelScope)
    }

    fun validateSca(missingOtp: Boolean, filter: AccountTransactionFilterModel) {
        validateScaUseCase.safePrepare(
            ValidateScaUseCase.Input(
                missingOtp,
                filter
            )
        )
            .onStart { mutableState.value = ScaState.Loading }
            .onEach { result ->
                if (result is Result.Success) {
                    // Success sends no event here; the model is just kept for the next confirmSca.
                    scaResult = result.data
                }
                if (result is Result.Failure) {
                    eventChannel.send(
                        ScaEvent.OtpError(
                            errorMessage = result.error.message,
                            error = result.error.scaErrorModel
                        )
                    )
                }
            }
            .catch { mutableState.value = ScaState.Idle }
            .launchIn(viewModelScope)
    }

    /**
     * Idle is the initial value and is set again only when a flow throws. Loading is set at the
     * start of either call.
     */
    interface ScaState {
        object Loading : ScaState
        object Idle : ScaState
    }

    interface ScaEvent {
        /**
         * errorMessage may be null, but error may not.
         */
        data class OtpError(val errorMessage: String?, val error: ScaErrorModel) : ScaEvent
        object Success : ScaEvent
    }
}
