/*
 * Loads one real-time offer for the bottom sheet and reports the result through two streams.
 * uiState holds the current screen state, starting at Loading and moving to ReadyView when an
 * offer arrives. events carries one-shot signals such as errors and close requests. Use cases run
 * through the delegated safePrepare and are launched in viewModelScope, so their work is cancelled
 * when the view model is cleared.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreSelectedInterstitialButtonUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class BottomSheetInterstitialViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getOfferByIdUseCase: GetOfferByIdUseCase,
    private val storeSelectedInterstitialButtonUseCase: StoreSelectedInterstitialButtonUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableUiState: MutableStateFlow<BottomSheetInterstitialUiState> =
        MutableStateFlow(BottomSheetInterstitialUiState.Loading)
    val uiState: StateFlow<BottomSheetInterstitialUiState> = mutableUiState

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects events is
     * dropped, and emit waits for slow collectors.
     */
    private val mutableEvents: MutableSharedFlow<BottomSheetInterstitialEvent> = MutableSharedFlow()
    val events: SharedFlow<BottomSheetInterstitialEvent> = mutableEvents.asSharedFlow()

    /**
     * Each call starts a new collection and returns its Job. A null offer, or any exception in the
     * flow, becomes ErrorEvent and leaves uiState at its previous value.
     */
    fun getOfferBottomSheetInterstitial(offerId: String): Job {
        return getOfferByIdUseCase.safePrepare(
            input = offerId
        ).onEach { realTimeOffer ->
            realTimeOffer?.let {
                mutableUiState.emit(BottomSheetInterstitialUiState.ReadyView(realTimeOfferModel = it))
            } ?: run {
                mutableEvents.emit(BottomSheetInterstitialEvent.ErrorEvent)
            }
        }.catch {
            mutableEvents.emit(BottomSheetInterstitialEvent.ErrorEvent)
        }.launchIn(viewModelScope)
    }

    fun storeSelectedInterstitialButton(buttonID: String) {
        storeSelectedInterstitialButtonUseCase.safePrepare(
            input = buttonID,
        ).launchIn(viewModelScope)
    }

    fun closeBottomSheetInterstitial(isAfterAction: Boolean) {
        // Launched in a coroutine because emitting to the events flow suspends.
        viewModelScope.launch {
            mutableEvents.emit(BottomSheetInterstitialEvent.CloseDialog(isAfterAction))
        }
    }
}
