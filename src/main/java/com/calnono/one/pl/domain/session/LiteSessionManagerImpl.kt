/*
 * Enforces an inactivity timeout. init starts a coroutine timer that waits timeoutMillis, then
 * sets the inactivity message and calls logout. appInBackground cancels that timer and records the
 * clock reading; appInForeground logs out, after a PendingLogout event, if the timeout passed in
 * the meantime. logout clears sessionStarted, runs the logout use case and sends Logout once that
 * flow completes, even on failure. The event channel is unbuffered, so each send waits until a
 * getEvents collector receives it.
 */
package com.calnono.one.pl.domain.session

import injection.config.AppScope
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AppScope
@ContributesBinding(scope = AppScope::class)
class LiteSessionManagerImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val polandSystemClock: ElapsedClock,
    private val liteSessionTimeConfig: SessionTimeConfig,
    private val logoutUseCase: LogoutUseCase,
    private val liteLogoutMessageManager: LiteLogoutMessageManager
) : LiteSessionManager {

    private val scope = CoroutineScope(dispatcherProvider.io())
    private var timerJob: Job? = null
    /**
     * Zero means no background period is recorded, so only a positive value can mark the session
     * as expired.
     */
    private var backgroundTimestamp: Long = 0L
    /**
     * Cleared by logout, so a late foreground check cannot log out again until init starts a new
     * session.
     */
    private var sessionStarted: Boolean = false

    private val eventChannel = Channel<LiteSessionManager.LiteSessionEvent>()
    private val eventFlow = eventChannel.receiveAsFlow()

    override fun init() {
        backgroundTimestamp = 0L
        startTimer()
        sessionStarted = true
    }

    override fun appInForeground() {
        // the session expired while the app was in the background
        val expired = backgroundTimestamp > 0 &&
                polandSystemClock.elapsedRealtime() > backgroundTimestamp + liteSessionTimeConfig.timeoutMillis
        // Example: backgrounded at 1,000 with a 300,000 timeout, a reading of 301,001 counts as
        // expired but 301,000 does not.
        if (expired && sessionStarted) {
            CoroutineScope(dispatcherProvider.io()).launch {
                eventChannel.send(LiteSessionManager.LiteSessionEvent.PendingLogout)
                liteLogoutMessageManager.setMessage()
                logout()
            }
        } else {
            // The timer stays cancelled after a non-expired return; restartTimer must be called to
            // arm it again.
            backgroundTimestamp = 0L
        }
    }

    override fun appInBackground() {
        timerJob?.cancel()
        backgroundTimestamp = polandSystemClock.elapsedRealtime()
    }

    override fun getEvents() = eventFlow

    override fun restartTimer() {
        startTimer()
    }

    override fun logout() {
        sessionStarted = false
        logoutUseCase.prepare(LogoutReason(LogoutCasesType.LOGOUT))
            .onCompletion { eventChannel.send(LiteSessionManager.LiteSessionEvent.Logout) }
            .catch {}
            .launchIn(CoroutineScope(dispatcherProvider.io()))
    }

    private fun startTimer() {
        cancelTimer()
        timerJob = scope.launch {
            delay(liteSessionTimeConfig.timeoutMillis)
            liteLogoutMessageManager.setMessage()
            logout()
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }
}
