/*
 * Turns a tap on the tutorial's activate button into one navigation event for whoever collects
 * actionFlow: registration when the device conditions are met, device settings otherwise.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceConditions
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import navigation.NavigationEvent

@ContributesMultibinding(AppScope::class)
class TutorialViewModel(
    private val deviceSettings: DeviceConditions
) : ViewModel() {

    /**
     * A rendezvous channel with no buffer, so each send waits in viewModelScope until a collector
     * takes it, and receiveAsFlow gives each event to one collector only, without replay.
     */
    private val actionChannel: Channel<NavigationEvent> = Channel()
    val actionFlow: Flow<NavigationEvent> = actionChannel.receiveAsFlow()

    fun onActivateClicked() = viewModelScope.launch {
        actionChannel.send(
            if (deviceSettings.allConditionsMet()) {
                NavigationEvent.NavigateToRegistration
            } else {
                NavigationEvent.NavigateToDeviceSettings
            }
        )
    }

}
