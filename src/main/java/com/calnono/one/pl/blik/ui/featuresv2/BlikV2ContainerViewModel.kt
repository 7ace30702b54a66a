/*
 * Loads the BLIK access type and turns it into a navigation event for the container screen.
 * getAccessType runs the use case through the delegated safePrepare and collects the results in
 * viewModelScope. Each value it gets is mapped to an event and sent on a channel that the screen
 * reads through events. When an error is dismissed, CloseModule is sent instead.
 */
package com.calnono.one.pl.blik.ui.featuresv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.blik.domain.usecase.v2.GetBlikAccessTypeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class BlikV2ContainerViewModel(
    private val getAccessTypeUseCase: GetBlikAccessTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * With no capacity given, the channel is unbuffered: send suspends until a collector receives,
     * and with receiveAsFlow each event goes to only one collector.
     */
    private val eventChannel = Channel<BlikV2ContainerEvent>()
    val events: Flow<BlikV2ContainerEvent> = eventChannel.receiveAsFlow()

    /**
     * Each call starts a new collection, so calling it twice can send the same kind of event
     * twice.
     */
    fun getAccessType() {
        getAccessTypeUseCase
            .safePrepare(
                // Dismissing an error closes the whole module.
                dismissAction = { viewModelScope.launch { eventChannel.send(BlikV2ContainerEvent.CloseModule) } },
            )
            .onEach { emitNavigation(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Example: null or any value not listed below gives NavigateToEvtaRel.
     */
    private suspend fun emitNavigation(accessType: BlikAccessType?) {
        val event = when (accessType) {
            BlikAccessType.BLIK_SETTINGS -> BlikV2ContainerEvent.NavigateToBlikSettings
            BlikAccessType.BLIK_ALIAS_LIST -> BlikV2ContainerEvent.NavigateToNoCodePayments
            BlikAccessType.BLIK_RECURRING_PAYMENTS -> BlikV2ContainerEvent.NavigateToBlikRecurringPayments
            BlikAccessType.BLIK_LIMITS_SETTINGS -> BlikV2ContainerEvent.NavigateToBlikLimits
            else -> BlikV2ContainerEvent.NavigateToEvtaRel
        }
        eventChannel.send(event)
    }
}
