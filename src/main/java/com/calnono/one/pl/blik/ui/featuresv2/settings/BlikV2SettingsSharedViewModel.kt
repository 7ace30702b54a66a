/*
 * Relays one-off events, currently only a registered PSP alias, to whoever collects eventFlow.
 * Every SafeFlowUseCaseDelegate member is forwarded to the injected delegate.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class BlikV2SettingsSharedViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Rendezvous channel: each launched send waits until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun onPspAliasRegistered() {
        viewModelScope.launch {
            eventChannel.send(Event.PspAliasRegistered)
        }
    }

    sealed interface Event {
        data object PspAliasRegistered : Event
    }
}
