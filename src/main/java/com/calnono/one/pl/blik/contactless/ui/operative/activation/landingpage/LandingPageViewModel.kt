/*
 * Decides where the landing screen's buttons lead and emits each result as a one-shot navigation
 * event. Each click launches a coroutine in viewModelScope that sends one event into a channel,
 * and the screen reads the events through eventFlow.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage

import injection.config.AppScope as b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceConditions
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import navigation.events.NavigationEvent

@ContributesMultibinding(boundType = ViewModel::class, scope = b_2::class)
class LandingPageViewModel(
    private val deviceSettings: DeviceConditions
) : ViewModel() {

    /**
     * A default Channel is a rendezvous channel: send suspends until a collector takes the event,
     * so an event waits for the UI to collect it and is delivered once.
     */
    private val eventChannel = Channel<NavigationEvent>()

    /**
     * receiveAsFlow hands each event to only one collector, even when several collect the flow.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    fun onActivateClick() = viewModelScope.launch {
        eventChannel.send(
            if (deviceSettings.allConditionsMet()) {
                NavigationEvent.NavigateToRegistration
            } else {
                NavigationEvent.NavigateToDeviceSettings
            }
        )
    }

    fun onHowItsWorkingClick() = viewModelScope.launch {
        eventChannel.send(NavigationEvent.NavigateToTutorial)
    }
}
