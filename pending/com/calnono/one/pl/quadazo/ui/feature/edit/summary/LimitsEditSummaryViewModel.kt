/*
 * Drives the limits-edit summary screen. Each public method either starts a use-case flow in
 * viewModelScope or sets state directly, and maps results onto a single ScaState in _state.
 * One-off outcomes go out as ScaEvent through resultChannel. State starts as Loading, is set to
 * Loading or ChangingLimits when a flow starts, and then to Success, Error, Idle, AgreementLoaded
 * or LoadedData. Because every call writes the same StateFlow, overlapping calls overwrite each
 * other's states in the order results arrive. SafeFlowUseCaseDelegate is implemented by forwarding
 * its members to the injected delegate.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.extensions.safePrepareWithInput
import com.calnono.one.pl.quadazo.domain.usecase.ConfirmBrateNixUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetAnnexUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetOapAuthorizationIdUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import limits.edit.IndividualLimitsEditModel
import mapper.toPreviewModel
import app.limits.ConfirmBrateNixRequestModel
import app.sca.event.ScaEvent
import app.sca.event.ScaState
import app.core.result.Result2 as Result
import injection.config.AppScope
/**
 * Anvil adds this class to AppScope's ViewModel multibinding.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LimitsEditSummaryViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val confirmBrateNixUseCase: ConfirmBrateNixUseCase,
    private val getAnnexUseCase: GetAnnexUseCase,
    private val getOapAuthorizationIdUseCase: GetOapAuthorizationIdUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {
    //region --[ State Flow ] --------------------------------------------------------------------------------------------------------------------------
    private val _state = MutableStateFlow<ScaState>(ScaState.Loading)
    /**
     * StateFlow keeps only the latest value, so a slow collector may never see a short-lived state
     * such as Loading.
     */
    val state: StateFlow<ScaState> = _state.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so each send suspends its flow until the screen
     * receives the event. receiveAsFlow hands each event to only one collector.
     */
    private val resultChannel = Channel<ScaEvent>()
    val resultFlow: Flow<ScaEvent> = resultChannel.receiveAsFlow()

    //endregion

    fun confirmBrateNix(challenge: String, agrSignature: String) {
        // The lambda turns errors reported by safePrepareWithInput into ScaState.Error. onStart
        // then shows ChangingLimits before the first result arrives.
        confirmBrateNixUseCase.safePrepareWithInput(
            ConfirmBrateNixRequestModel(challenge, agrSignature),
            { _state.value = ScaState.Error(it) }
        )
            .onStart { _state.value = ScaState.ChangingLimits }
            .onEach {
                if (it is Result.Success) {
                    // Unused Result.Success
                    it.data
                    _state.value = ScaState.Success
                }
                if (it is Result.Failure) {
                    // Show generic error, Unused Result.Failure
                    it.error
                    // Whatever error the failure carries, the screen always receives
                    // GENERIC_ERROR.
                    _state.value = ScaState.Error(GlobalErrorType.GENERIC_ERROR)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike the other calls, a failure here does not change state, so it stays at Loading. The
     * error reaches the screen only as AgreementLoadedError on resultFlow.
     */
    fun downloadAgreement(agreementSignature: String) {
        getAnnexUseCase.safePrepare(agreementSignature)
            .onStart { _state.value = ScaState.Loading }
            .onEach { result ->
                when (result) {
                    is Result.Success -> _state.value = ScaState.AgreementLoaded(result.data)
                    // Show generic error, Unused Result.Failure
                    is Result.Failure -> result.error
                        .also { resultChannel.send(ScaEvent.AgreementLoadedError(GlobalErrorType.GENERIC_ERROR)) }
                }
            }
            .launchIn(viewModelScope)
    }

    fun getOapAuthorizationId(challenge: String) {
        getOapAuthorizationIdUseCase.safePrepareWithInput(
            challenge,
            { _state.value = ScaState.Error(it) }
        )
            .onStart { _state.value = ScaState.Loading }
            .onEach {
                when (it) {
                    is Result.Success -> {
                        // Idle is set before the event is sent, so the screen has left loading by
                        // the time it handles HandleScaScenario.
                        _state.value = ScaState.Idle
                        resultChannel.send(ScaEvent.HandleScaScenario(it.data))
                    }
                    // Show generic error, Unused Result.Failure
                    is Result.Failure -> it.error
                        .also { _state.value = ScaState.Error(GlobalErrorType.GENERIC_ERROR) }
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Runs synchronously with no use case. A null model, for example limits that were never passed
     * in, becomes a GENERIC_ERROR state instead of LoadedData.
     */
    fun onLimitsLoaded(
        limits: IndividualLimitsEditModel?,
    ) {
        if (limits != null) {
            _state.value = ScaState.LoadedData(limits.toPreviewModel())
        } else _state.value = ScaState.Error(GlobalErrorType.GENERIC_ERROR)
    }


}
