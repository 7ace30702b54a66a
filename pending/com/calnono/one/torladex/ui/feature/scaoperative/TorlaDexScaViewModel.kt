/*
 * ViewModel for a two-step SCA operation. validateSca asks the validate use case for challenge
 * data and keeps it in scaData. confirmSca then sends that data, with the user's OTP, to the
 * confirm use case. Both build their request from the TorlaDexFilterState in the shared store, and
 * both do nothing when none is stored. Progress is exposed as a Loading/Idle StateFlow, and
 * one-off outcomes are sent as events over a channel.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.usecase.scaoperative.ConfirmTorlaDexScaUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.ValidateTorlaDexScaUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.torladex.datecomparison.buildSummaryRequest
import sysafen.CategoryTransactionsRequestModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.core.result.Result2
import app.sca.ValidateScaModel
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class TorlaDexScaViewModel(
    private val validateScaUseCase: ValidateTorlaDexScaUseCase,
    private val confirmScaUseCase: ConfirmTorlaDexScaUseCase,
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, StoreHolder {

    /**
     * Backs the StoreHolder contract, so that SharedScaDelegate reads and writes infoWrapper in
     * this store.
     */
    override val store: Store = sharedDataInterface

    /**
     * Set only by a successful validateSca. If confirmSca runs before that, it sends null.
     */
    var scaData: ValidateScaModel? = null

    /**
     * A rendezvous channel by default, so send suspends the collecting coroutine until the UI
     * receives the event.
     */
    private val _eventChannel = Channel<ScaEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so with two collectors each event
     * reaches only one of them.
     */
    val eventFlow = _eventChannel.receiveAsFlow()

    private val _uiState = MutableStateFlow<ScaUiState>(ScaUiState.Idle)
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * The TorlaDexFilterState from the shared store, read fresh on each access through
     * SharedScaDelegate.
     */
    var infoWrapper by SharedScaDelegate()

    private fun buildScaRequest(requestTypeModel: List<TorlaDexInfoRequestTypeModel>): CategoryTransactionsRequestModel? {
        // Returns null when no filter state is stored. Both callers then return without touching
        // the UI state or sending an event.
        return infoWrapper?.let { wrapper ->
            val daysSize = infoWrapper?.transactionList?.data?.size ?: 0

            // daysSize is the number of entries in transactionList.data, e.g. 30 entries give 30,
            // and it is 0 when any link in that chain is null.
            wrapper.buildSummaryRequest(
                daysSize = daysSize,
                typeAccount = requestTypeModel
            )
        }
    }

    fun confirmSca(
        otp: String,
        requestTypeModel: List<TorlaDexInfoRequestTypeModel>
    ) {
        // Stops here before any loading state is set, so a missing filter state gives the UI no
        // feedback.
        val request = buildScaRequest(requestTypeModel) ?: return

        confirmScaUseCase.safePrepare(
            ConfirmTorlaDexScaUseCase.Input(
                validateScaModel = scaData,
                scaKey = otp,
                financialRequestModel = request
            )
        ).onStart {
            _uiState.value = ScaUiState.Loading
        }.onEach { result ->
            when (result) {
                is Result2.Success -> {
                    // Dismiss is sent only on success. A failure becomes an OtpError carrying the
                    // error message, which may be null, and the SCA error model.
                    _eventChannel.send(ScaEvent.Dismiss)
                }

                is Result2.Failure -> {
                    _eventChannel.send(
                        ScaEvent.OtpError(
                            errorMessage = result.error.message,
                            error = result.error.scaErrorModel
                        )
                    )
                }
            }
        }.catch {
            // Because catch follows onEach, it also catches exceptions thrown while handling
            // results. Only this path sets the state back to Idle, so a normal completion leaves
            // it at Loading.
            _uiState.value = ScaUiState.Idle
        }.launchIn(viewModelScope)
    }

    fun validateSca(
        missingOtp: Boolean,
        requestTypeModel: List<TorlaDexInfoRequestTypeModel>
    ) {
        // Same request building as confirmSca, with the same early return when no filter state is
        // stored.
        val request = buildScaRequest(requestTypeModel) ?: return

        validateScaUseCase.safePrepare(
            ValidateTorlaDexScaUseCase.Input(
                missingOtp = missingOtp,
                financialRequestModel = request
            )
        ).onStart {
            _uiState.value = ScaUiState.Loading
        }.onEach { result ->
            when (result) {
                is Result2.Success -> scaData = result.data
                is Result2.Failure -> {
                    // A validation failure is reported as an OtpError, like a failed confirmation,
                    // and leaves scaData unchanged.
                    _eventChannel.send(
                        ScaEvent.OtpError(
                            errorMessage = result.error.message,
                            error = result.error.scaErrorModel
                        )
                    )
                }
            }
        }.catch {
            _uiState.value = ScaUiState.Idle
        }.launchIn(viewModelScope)
    }

    /**
     * One-off outcomes, consumed through eventFlow rather than kept as state.
     */
    sealed interface ScaEvent {
        object Dismiss : ScaEvent
        data class OtpError(
            val errorMessage: String?,
            val error: ScaErrorModel
        ) : ScaEvent
    }

    /**
     * Only two states, so errors show as events, not as a UI state.
     */
    sealed interface ScaUiState {
        object Loading : ScaUiState
        object Idle : ScaUiState
    }

}
