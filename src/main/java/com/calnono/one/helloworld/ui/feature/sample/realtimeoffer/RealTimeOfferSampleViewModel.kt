/*
 * Loads and stores an offer carousel position for a location and reports progress to the screen.
 * getRtoOfferPosition sends Loading, then one Data for each position the use case emits, or Error
 * if it fails. These states go into a channel that the screen reads through eventFlow.
 * storeOfferPosition runs the store use case and reports nothing back. All work runs in
 * viewModelScope and stops when the view model is cleared.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.lanvodex.domain.usecase.GetOfferCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreOfferCarouselPositionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class RealTimeOfferSampleViewModel(
    private val getOffersPositionUseCase: GetOfferCarouselPositionUseCase,
    private val storeOfferPositionUseCase: StoreOfferCarouselPositionUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
) : ViewModel() {

    /**
     * With no capacity given this is a rendezvous channel, so each send suspends until a collector
     * receives the state.
     */
    private val channel = Channel<RealTimeOfferSampleState>()

    /**
     * receiveAsFlow delivers each state to only one collector, even when several are collecting.
     */
    val eventFlow = channel.receiveAsFlow()

    fun getRtoOfferPosition(currentLocation: GPLocation) {
        // Each call starts its own collection, and earlier ones keep running.
        getOffersPositionUseCase.prepare(currentLocation)
            .onStart { channel.send(RealTimeOfferSampleState.Loading) }
            .onEach {
                channel.send(RealTimeOfferSampleState.Data(it))
            }
            .catch {
                // After Error the flow ends, so retrying needs a new call.
                channel.send(RealTimeOfferSampleState.Error)
            }
            .launchIn(viewModelScope)

    }

    fun storeOfferPosition(currentLocation: GPLocation, position: Int) {
        val input = StoreOfferCarouselPositionUseCase.Input(
            location = currentLocation,
            position = position
        )
        storeOfferPositionUseCase
            .prepare(input).launchIn(viewModelScope)
    }

    private val positionChannel = MutableSharedFlow<Any>()

    private val positionFlow = positionChannel.asSharedFlow()
}
