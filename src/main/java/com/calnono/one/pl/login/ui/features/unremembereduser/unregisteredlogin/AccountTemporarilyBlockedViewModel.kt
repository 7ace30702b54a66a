/*
 * Drives the countdown for the blocked-account sheet. onInit starts a timer in viewModelScope,
 * each tick writes the formatted remaining time into text, and a tick at zero sends one signal
 * through tickFlow.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.calnono.one.pl.ui.util.formatMinutesSeconds
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class AccountTemporarilyBlockedViewModel : ViewModel() {

    private val _text = MutableStateFlow("")
    val text: StateFlow<String> = _text

    /**
     * The channel is unbuffered, so send suspends the tick handler until a collector takes the
     * signal, and receiveAsFlow gives each signal to only one collector.
     */
    private val tickChannel = Channel<Unit>()
    val tickFlow: Flow<Unit> = tickChannel.receiveAsFlow()

    /**
     * The timer runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun onInit(countdownLength: Duration) {
        flowCountdownTimer(
            length = countdownLength,
            interval = TICK_INTERVAL_MILLIS,
        ).onEach(::onCountdownTick).launchIn(viewModelScope)
    }

    private suspend fun onCountdownTick(timeLeft: Duration) {
        _text.value = timeLeft.formatMinutesSeconds()
        // Signals once the countdown has run out.
        if (timeLeft == Duration.ZERO)
            tickChannel.send(Unit)
    }

    companion object {
        private val TICK_INTERVAL_MILLIS = 1.seconds
    }
}
