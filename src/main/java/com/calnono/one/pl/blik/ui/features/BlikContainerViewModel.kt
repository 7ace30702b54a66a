/*
 * Decides which BLIK screen to open and turns that decision into navigation events for the
 * container UI. initialize starts collecting the access-type use case in viewModelScope. Each
 * emitted value is mapped to a BlikContainerEvent and sent over a channel that the UI reads
 * through events. When an error dialog is dismissed, CloseModule is sent instead. Events are
 * queued rather than held as state, so each one reaches a single collector once.
 */
package com.calnono.one.pl.blik.ui.features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.blik.domain.usecase.GetBlikAccessTypeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
/**
 * Anvil contributes this class to the AppScope multibinding of ViewModel types.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BlikContainerViewModel(
    delegate: SafeFlowUseCaseDelegate,
    private val accessTypeUseCase: GetBlikAccessTypeUseCase
) : ViewModel(),
    SafeFlowUseCaseDelegate by delegate {

    /**
     * A rendezvous channel: send suspends until a collector of events receives the event, so an
     * event sent before the UI starts collecting waits instead of being lost.
     */
    private val eventChannel = Channel<BlikContainerEvent>()
    val events: Flow<BlikContainerEvent> = eventChannel.receiveAsFlow()

    /**
     * Each call launches another collection in viewModelScope.
     */
    fun initialize() {
        fetchBlikAccessType()
    }

    /**
     * safePrepare comes from the delegated SafeFlowUseCaseDelegate, and the returned Job is
     * cancelled together with viewModelScope.
     */
    private fun fetchBlikAccessType() {
        accessTypeUseCase
            // Closes the module when the error dialog is dismissed
            .safePrepare(dismissAction = { closeModule() })
            .onEach { sendNavigationEvent(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The callback itself does not suspend while send does, so it launches a coroutine to deliver
     * CloseModule.
     */
    private fun closeModule() {
        viewModelScope.launch {
            eventChannel.send(BlikContainerEvent.CloseModule)
        }
    }

    /**
     * Maps one access type to one event. For example, BLIK_PHONE_TRANSFER_SETTINGS yields
     * NavigateToCyveRenSettings, and null or any unlisted value yields NavigateToCode.
     */
    private suspend fun sendNavigationEvent(accessType: BlikAccessType?) {
        when (accessType) {
            BlikAccessType.BLIK_DELETE_ALIAS -> eventChannel.send(BlikContainerEvent.NavigateToDeleteAlias)
            BlikAccessType.BLIK_ALIAS_LIST -> eventChannel.send(BlikContainerEvent.NavigateToAliasList)
            BlikAccessType.BLIK_CODE -> eventChannel.send(BlikContainerEvent.NavigateToCode)
            BlikAccessType.BLIK_REGISTRATION -> eventChannel.send(BlikContainerEvent.NavigateToRegisterPhone)
            BlikAccessType.BLIK_LIMITS_SETTINGS -> eventChannel.send(BlikContainerEvent.NavigateToLimitsSettings)
            BlikAccessType.BLIK_OTHER_SETTINGS -> eventChannel.send(BlikContainerEvent.NavigateToOtherSettings)
            BlikAccessType.BLIK_CHECKS -> eventChannel.send(BlikContainerEvent.NavigateToChecks)
            BlikAccessType.BLIK_CONTACTLESS_SETTINGS -> eventChannel.send(BlikContainerEvent.NavigateToBlikContactlessSettings)
            BlikAccessType.BLIK_PHONE_TRANSFER_SETTINGS -> eventChannel.send(BlikContainerEvent.NavigateToCyveRenSettings)
            // A missing access type falls back to the BLIK code screen
            else -> eventChannel.send(BlikContainerEvent.NavigateToCode)
        }
    }
}
