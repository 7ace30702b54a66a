/*
 * Fetches an access type from a use case and passes it to the UI as a one-shot event.
 * getAccessType collects the use case's flow in viewModelScope and pushes each value into a
 * channel, and observers read those values through events.
 */
package com.calnono.one.cards.ui.feature.purchasesmap

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class GarviRaContainerViewModel(
    private val getCardsPurchasesMapAccessTypeUseCase: GetAccessTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class ViewEvent {
        data class OnAccessType(val accessType: CardsPurchasesMapAccessType?) : ViewEvent()
    }

    /**
     * With the default rendezvous capacity, send suspends until a collector takes the event, so no
     * event is dropped while nobody collects.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Every call starts another collection that runs until the view model is cleared.
     */
    fun getAccessType() {
        getCardsPurchasesMapAccessTypeUseCase.safePrepare(Unit).onEach {
            // Only purchases-map access types are forwarded; any other type is sent as null
            eventChannel.send(ViewEvent.OnAccessType(it as? CardsPurchasesMapAccessType))
        }.launchIn(viewModelScope)
    }

}
