/*
 * Loads one offer by id into a state flow and sends close and error signals through a separate
 * event flow. getOfferInterstitial collects the use case's safePrepare flow in viewModelScope, and
 * state moves from Idle to ReadyView each time a non-null offer arrives. closeInterstitial only
 * emits an event, and both collections end when the view model is cleared.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import injection.config.AppScope
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class RealTimeOfferInterstitialContainerViewModel constructor(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getOfferByIdUseCase: GetOfferByIdUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    /**
     * Exposes mutableState typed as a read-only StateFlow.
     */
    val state get() = mutableState as StateFlow<ViewState>

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<ContainerEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * The emit runs in its own coroutine, so the caller never suspends.
     */
    fun closeInterstitial(hasNavigation: Boolean) {
        viewModelScope.launch {
            mutableEvents.emit(ContainerEvent.CloseDialog(hasNavigation))
        }
    }

    // A missing offer and a failed request both end in ShowError
    fun getOfferInterstitial(offerId: String) = getOfferByIdUseCase.safePrepare(offerId)
        .onEach {
            it?.let { offer ->
                mutableState.emit(ViewState.ReadyView(offer))
            } ?: run {
                mutableEvents.emit(ContainerEvent.ShowError)
            }
        }
        .catch {
            // This catches only upstream errors, and the flow completes afterwards, so no later
            // offers arrive.
            mutableEvents.emit(ContainerEvent.ShowError)
        }.launchIn(viewModelScope)

}
