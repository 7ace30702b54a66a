/*
 * Exposes real-time offers to the UI as a StateFlow of ViewState plus a SharedFlow of one-shot
 * Error effects. loadOffers runs the group use case through the delegated safePrepare, switches
 * state to Loading when collection starts, then turns each Success into Data tagged with the
 * caller's hashCode and each Failure into an Error effect. The other methods forward to one use
 * case each: store and remove are launched in viewModelScope, while the lookups hand their
 * prepared result back uncollected. updateRTOState swaps offers only once a Data state exists, and
 * subclasses can hook load success or failure.
 */
package com.calnono.one.lanvodex.ui.feature.viewmodel

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.lanvodex.RealTimeOffer
import app.lanvodex.ServiceFailure
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOfferByLocationIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOfferCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOffersByGroupIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOffersCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.RemoveOfferFromSessionUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreOfferCarouselPositionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Anvil contributes this class into the app-scoped multibinding of ViewModel, so it is provided
 * through that map rather than by a direct binding.
 */
@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
open class RealTimeOfferViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val offersByGroupIdUseCase: GetOffersByGroupIdUseCase,
    private val offerByIdUseCase: GetOfferByIdUseCase,
    private val offerByLocationIdUseCase: GetOfferByLocationIdUseCase,
    private val offerCarouselPositionUseCase: GetOfferCarouselPositionUseCase,
    private val offersCarouselPositionUseCase: GetOffersCarouselPositionUseCase,
    private val storeOfferCarouselPositionUseCase: StoreOfferCarouselPositionUseCase,
    private val removeOfferFromSessionUseCase: RemoveOfferFromSessionUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nobody collects is lost rather than queued
     * for a later subscriber.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects = mutableEffects.asSharedFlow()

    private val mutableLoadingState = MutableStateFlow<Any>(Idle)
    private val loadingState = mutableLoadingState.asStateFlow()

    fun loadOffers(
        group: GPGroup,
        requestData: Map<String, String> = mapOf(),
        hashCode: Int = 0,
        onGenericError: suspend () -> Unit = { mutableEffects.emit(Effect.Error(null)) },
        onNetworkUnavailable: suspend () -> Unit = {}
    ) {
        // Each call starts its own collection in viewModelScope, so two overlapping calls both
        // write into the same state and effects.
        offersByGroupIdUseCase.safePrepare(
            input = GetOffersByGroupIdUseCase.Input(group, requestData),
            onGenericError = onGenericError,
            onNetworkUnavailable = onNetworkUnavailable
        ).onStart {
            mutableLoadingState.value = Loading
            mutableState.emit(ViewState.Loading)
        }.catch {
            mutableLoadingState.value = Idle
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The hook runs before the Data emission, so an override sees the previous
                    // state still in place.
                    onOffersLoaded()
                    mutableState.emit(ViewState.Data(result.data, hashCode))
                }
                is Result.Failure -> {
                    onLoadFailed()
                    // A failure leaves state as it was, usually Loading from onStart, and reports
                    // only through the effect stream.
                    mutableEffects.emit(Effect.Error(result.error))
                }
            }
        }.launchIn(scope = viewModelScope)
    }

    fun getOfferByLocation(location: GPLocation) = offerByLocationIdUseCase.safePrepare(
        input = GetOfferByLocationIdUseCase.Input(location)
    )

    fun getOfferCarouselPosition(location: GPLocation) = offerCarouselPositionUseCase.safePrepare(
        input = location
    )

    fun getCarouselPositions(
        locations: List<GPLocation>
    ) = offersCarouselPositionUseCase.safePrepare(
        input = locations
    )

    fun removeOfferFromSession(offersGroup: GPGroup, offerId: String) = removeOfferFromSessionUseCase.safePrepare(
        input = RemoveOfferFromSessionUseCase.Input(offersGroup.id, offerId)
    ).launchIn(viewModelScope)

    fun setUnavailable() {
        // Launched because emit is a suspend function and this is called from non-suspending code.
        viewModelScope.launch {
            mutableState.emit(ViewState.Unavailable)
        }
    }

    fun storeOfferCarouselPosition(
        location: GPLocation,
        position: Int
    ) = storeOfferCarouselPositionUseCase.safePrepare(
        input = StoreOfferCarouselPositionUseCase.Input(location, position)
    ).launchIn(viewModelScope)

    open fun onOffersLoaded() {}
    open fun onLoadFailed() {}

    // Replaces the offers of an already loaded state, keeping its hash code
    fun updateRTOState(offers: Map<GPLocation, RealTimeOffer>) =
        viewModelScope.launch {
            // While state is Loading or Unavailable the new offers are dropped, not stored for
            // later.
            if (mutableState.value is ViewState.Data) {
                mutableState.emit(ViewState.Data(offers, (mutableState.value as ViewState.Data).hashCode))
            }
        }

    sealed interface ViewState {
        /**
         * Being a data class, emitting Data equal to the current value is conflated by the
         * StateFlow and collectors see no update.
         */
        data class Data(
            val offers: Map<GPLocation, RealTimeOffer>,
            val hashCode: Int
        ) : ViewState

        data object Loading : ViewState
        data object Unavailable : ViewState
    }

    sealed interface Effect {
        /**
         * The default generic-error handler in loadOffers emits this with a null error.
         */
        data class Error(val error: ServiceFailure?) : Effect
    }
}
