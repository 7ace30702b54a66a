/*
 * Tracks the device-settings screen: checkDeviceCondition either sends a one-off IsMet event or
 * stores the condition picked by firstUnmetCondition in state. The screen observes that state
 * alongside events.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.loadable.Loadable
import com.squareup.anvil.annotations.ContributesMultibinding
import contactless.api.PaymentAppRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class DeviceSettingsViewModel(
    private val deviceSettings: DeviceConditions,
    private val selectedPaymentAppRepository: PaymentAppRepository
) : ViewModel() {

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Default capacity is rendezvous, so each send waits in viewModelScope until a collector takes
     * it, and receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    fun checkDeviceCondition() {
        if (deviceSettings.allConditionsMet()) {
            viewModelScope.launch { eventChannel.send(Event.IsMet) }
        } else {
            // This branch sends no event, and the other branch leaves state untouched, so an
            // earlier stored condition stays there.
            mutableState.update { it.copy(deviceSettingCondition = deviceSettings.firstUnmetCondition()) }
        }
    }

    fun getSelectedPaymentAppName() = selectedPaymentAppRepository.getAppName()

    interface Event {
        data object IsMet : Event
    }

    data class State(
        val deviceSettingCondition: Loadable? = null
    )

}
