/*
 * Exposes click handlers for the success screen. Each handler emits a fixed ScreenError value as a
 * one-off event through eventFlow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import app.sme.error.ScreenError
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = Singleton::class
)
class SplitPaymentSuccessViewModel : ViewModel() {
    /**
     * A default Channel has no buffer, so each send suspends in viewModelScope until a collector
     * takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannelFlow = Channel<ScreenError>()
    val eventFlow: Flow<ScreenError> = _eventChannelFlow.receiveAsFlow()

    private fun sendEvent(event: ScreenError) = viewModelScope.launch {
        _eventChannelFlow.send(event)
    }

    fun onAcceptClicked() {
        sendEvent(ScreenError.Session)
    }

    fun onCancelClicked() {
        sendEvent(ScreenError.Network)
    }

    fun onRetryClicked() {
        sendEvent(ScreenError.Generic)
    }
}
