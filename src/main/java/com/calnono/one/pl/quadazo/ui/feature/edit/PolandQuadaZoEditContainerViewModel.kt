/*
 * Asks a use case for the user's limits access type and turns the answer into a one-shot
 * navigation event for the container screen. getAccessType starts the work in viewModelScope, and
 * the result leaves through a private channel exposed as accessTypeFlow. The screen must collect
 * that flow for the event to be delivered.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.quadazo.common.LimitsAccessType
import com.calnono.one.pl.quadazo.domain.usecase.GetLimitsAccessTypeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PolandQuadaZoEditContainerViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getLimitsAccessTypeUseCase: GetLimitsAccessTypeUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class ViewEvent {
        data object NavigateToEntrance : ViewEvent()
        data object NavigateToPaymentLimitsActive : ViewEvent()
    }

    /**
     * A Channel() with no arguments is a rendezvous channel, so each send suspends until a
     * collector receives the event.
     */
    private val accessTypeChannel: Channel<ViewEvent> = Channel()
    /**
     * receiveAsFlow hands each event to only one collector, and it is removed once received, so it
     * is not replayed to a later collector.
     */
    val accessTypeFlow: Flow<ViewEvent> = accessTypeChannel.receiveAsFlow()

    /**
     * Each call launches a new collection. Two calls before any event arrives can therefore lead
     * to two navigation events.
     */
    fun getAccessType() {
        safePrepare(getLimitsAccessTypeUseCase)
            .onEach { accessType ->
                when (accessType) {
                    LimitsAccessType.PAYMENT_LIMITS_ACTIVE -> accessTypeChannel.send(
                        ViewEvent.NavigateToPaymentLimitsActive
                    )

                    else -> accessTypeChannel.send(ViewEvent.NavigateToEntrance)
                }
            }.launchIn(viewModelScope)
    }
}
