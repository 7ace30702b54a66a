/*
 * On creation, starts two flows in viewModelScope. One publishes the operative phone signature
 * config as UiState. The other caches an offer for the multichannel signature-recovery location.
 * State starts Idle and becomes OnfillDetail once a config arrives. When
 * onRecoverMultichannelSignature is called, the cached offer is emitted as a one-off event, or
 * OfferMissing if no offer is cached. Both use cases run through safePrepare from the delegated
 * SafeFlowUseCaseDelegate.
 */
package com.calnono.one.dalvonia.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.dalvonia.domain.locations.DalvoniaLocation
import com.calnono.one.dalvonia.steps.otp.OperativePhoneConfig
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeSignatureConfigUseCase
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class BlockSignDialogViewModel(
    private val getOperativeSignatureConfigUseCase: GetOperativeSignatureConfigUseCase,
    private val getCandidateOfferUseCase: GetCandidateOfferUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * With no replay, emit waits for current collectors to take the event, and an event emitted
     * while no collector is attached is lost.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    /**
     * Null until the offer flow emits; a null offer from the use case sets it back to null.
     */
    private var offerInput : OfferInput? = null

    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        // Both loads run concurrently and neither waits for the other, so recovery can be
        // requested before the offer is cached.
        getOperativeSignatureConfig()
        loadRecoverySignatureOffer()
    }

    private fun loadRecoverySignatureOffer() {
        getCandidateOfferUseCase.safePrepare(
            DalvoniaLocation.OperativeSteps.SIGNATURE_RECOVER_MULTICHANNEL
        ).onEach { offer ->
            offerInput = offer?.let {
                OfferInput(
                    offerId = it.id,
                    location = DalvoniaLocation.OperativeSteps.SIGNATURE_RECOVER_MULTICHANNEL
                )
            }
        }.launchIn(viewModelScope)
    }

    fun getOperativeSignatureConfig() {
        getOperativeSignatureConfigUseCase.safePrepare(Unit).onEach { config ->
            mutableState.value = UiState.OnfillDetail(config)
        }.launchIn(viewModelScope)
    }

    fun onRecoverMultichannelSignature() {
        viewModelScope.launch {
            offerInput?.also {
                mutableEvents.emit(Event.RecoverMultichannelOffer(it))
            } ?: mutableEvents.emit(Event.OfferMissing)
        }
    }

    sealed class UiState {
        object Idle : UiState()

        data class OnfillDetail(val operativePhoneConfig: OperativePhoneConfig) : UiState()
    }

    interface Event {
        data class RecoverMultichannelOffer(val offer: OfferInput) : Event
        object OfferMissing : Event
    }
}
