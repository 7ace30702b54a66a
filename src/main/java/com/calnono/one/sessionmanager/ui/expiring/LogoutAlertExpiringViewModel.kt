/*
 * Runs the countdown behind the expiring-session alert and forwards the user's choice to
 * SessionManager. Creating the view model starts a fixed-rate java.util.Timer from viewModelScope.
 * logout and continueSession both cancel that timer before asking the session manager to log out
 * or to reschedule the timeout message.
 */
package com.calnono.one.sessionmanager.ui.expiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.sessionmanager.ui.SessionManager
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.launch

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class LogoutAlertExpiringViewModel @Inject constructor(
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * Held so cancelTimer can stop the countdown from a tick or from a user action; null once
     * cancelled.
     */
    private var timer: Timer? = null

    init {
        startCounter()
    }

    private fun startCounter() = viewModelScope.launch {
        // elapsed grows by one interval per tick; once it reaches COUNTER_LIMIT, the next tick
        // calls onFinish, which cancels and clears the timer.
        var elapsed = 0L
        val onFinish: ((TimerTask) -> Unit)? = { cancelTimer() }
        // Runs once per interval; after the limit is reached the finish action (or the task cancel) is invoked.
        val tick: TimerTask.() -> Unit = {
            if (elapsed >= COUNTER_LIMIT) {
                if (onFinish != null) {
                    onFinish(this)
                } else {
                    cancel()
                }
            } else {
                elapsed += COUNTER_INTERVAL_MILLIS
            }
        }
        timer = fixedRateTimer(initialDelay = 0L, period = COUNTER_INTERVAL_MILLIS, action = tick)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun logout() {
        cancelTimer()
        sessionManager.logout(LogoutCasesType.LOGOUT)
    }

    fun continueSession() {
        cancelTimer()
        sessionManager.scheduleTimeoutMessage()
    }

    companion object {
        private const val COUNTER_LIMIT = 30L
        private const val COUNTER_INTERVAL_MILLIS = 1000L
    }

}
