/*
 * Counts down from five once a second on a background Timer, publishing each value through state,
 * and at zero sends one PerformLogout event on a channel read as eventFlow. The timer is started
 * by init inside viewModelScope, and cancelTimer stops it. The countdown field holds the running
 * value and state mirrors it.
 */
package com.calnono.one.pl.poland.lite.ui.feature.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class LiteLogoutBottomSheetViewModel @Inject constructor() : ViewModel() {

    data class LiteLogoutBottomSheetState(
        val counter: Int = -1,
    )

    private val mutableState: MutableStateFlow<LiteLogoutBottomSheetState> =
        MutableStateFlow(LiteLogoutBottomSheetState(DEFAULT_SIZE))

    val state: StateFlow<LiteLogoutBottomSheetState> =
        mutableState.asStateFlow()

    companion object {
        private const val DEFAULT_SIZE = 5
    }

    private var countdown = DEFAULT_SIZE

    private var timer: Timer? = null

    sealed interface Event {
        data object PerformLogout : Event
    }

    private val events =
        Channel<Event>(onUndeliveredElement = ::onUndelivered)

    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val eventFlow: Flow<Event> = events.receiveAsFlow()

    init {
        viewModelScope.launch {
            val newTimer = Timer(false)
            // The first tick runs after one second and then repeats every second, so the ticks
            // show 4, 3, 2, 1, 0 and logout is sent about five seconds after creation.
            newTimer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    countdown -= 1
                    mutableState.update { it.copy(counter = countdown) }
                    if (countdown <= 0) {
                        // This cancels the TimerTask itself, so no further ticks run after zero.
                        cancel()
                        // run executes on the Timer's own thread, so the suspending send is
                        // launched in viewModelScope.
                        viewModelScope.launch {
                            events.send(Event.PerformLogout)
                        }
                    }
                }
            }, 1000, 1000)
            timer = newTimer
        }
    }

    // Undelivered events are dropped.
    private fun onUndelivered(event: Event) {
    }

    fun cancelTimer() {
        viewModelScope.launch {
            timer?.cancel()
        }
    }
}
