/*
 * Counts down a duration in whole seconds and publishes the remaining time as a state flow.
 * startCountDown cancels any running timer and starts a one-second fixed-rate timer. Each tick
 * moves onto viewModelScope to update the state and subtract one second. stopCountDown and
 * onCleared cancel the timer.
 */
package com.calnono.one.pl.login.ui.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging4.Logger2.logWithCallStack
import injection.config.AppScope
import util.extensions.logTag
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlin.properties.Delegates

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CounterViewModel : ViewModel() {

    sealed class CounterState {
        data class TimeLeft(val seconds: Int) : CounterState()
        object Expired : CounterState()
        object Idle : CounterState()
    }

    private var timeLeft: Long by Delegates.notNull()
    private var timer: Timer? = null

    private val mutableState = MutableStateFlow<CounterState>(CounterState.Idle)
    val state = mutableState.asStateFlow()

    /**
     * Integer division truncates, so 2500 ms gives 2.
     */
    private val secondsLeft: Int
        get() = (timeLeft / 1000).toInt()

    fun stopCountDown() {
        if (timer == null) {
            logWithCallStack(logTag(), "Timer was cancelled without starting")
        }
        timer?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }

    fun startCountDown(timeLeftInMs: Long) {
        timer?.cancel()
        timeLeft = timeLeftInMs
        viewModelScope.launch() {
            // A non-daemon timer thread keeps ticking until it is cancelled, even after Expired is
            // published.
            timer = fixedRateTimer(daemon = false, initialDelay = 0, period = TICK_INTERVAL) {
                onTimerTick()
            }
        }
    }

    private fun onTimerTick() {
        viewModelScope.launch {
            // Starting from 2500 ms, the ticks publish TimeLeft(2), TimeLeft(1), TimeLeft(0), then
            // Expired once the value reaches -500; later Expired values are equal, so the flow
            // does not emit them again.
            if (timeLeft <= 0) {
                mutableState.value = CounterState.Expired
            } else {
                mutableState.value = CounterState.TimeLeft(secondsLeft)
            }
            timeLeft -= TICK_INTERVAL
        }
    }

    companion object {
        private const val TICK_INTERVAL = 1000L
    }
}
