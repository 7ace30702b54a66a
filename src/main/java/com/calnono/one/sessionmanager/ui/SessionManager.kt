/*
 * Keeps a signed-in session alive, then ends it. Once initialize confirms the session, two
 * wall-clock timer coroutines run: one logs out after a period without activity, and the other
 * renews the session at intervals. Activity reaches the manager through scheduleTimeoutMessage,
 * which debounces on the main looper and then restarts the inactivity timer. When the inactivity
 * count hits a configured second, a signal goes out on the renew-session channel, and the
 * inactivity channel signals each completed logout. The loggingOut flag is shared by all of these
 * paths: logout sets it, and only a valid session check or setLoggingOut clears it.
 */
package com.calnono.one.sessionmanager.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import injection.config.AppScope
import app.core.result.Result2 as Result
import app.lifecycle.BackgroundStateManager
import app.logging4.Logger2 as Logger
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import app.timing.TimeRange
import com.calnono.one.domain.model.common.BuildTypeModel
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.sessionmanager.domain.usecases.CheckSessionUseCase
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.one.sessionmanager.domain.usecases.RenewSessionUseCase
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Dev builds skip the inactivity timer and timeout messages, but the renew timer still runs.
 */
@AppScope
class SessionManager(
    private val checkSessionUseCase: CheckSessionUseCase,
    private val renewSessionUseCase: RenewSessionUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val appScope: CoroutineScopeProvider2,
    private val buildTypeModel: BuildTypeModel,
    private val backgroundStateManager: BackgroundStateManager,
    sessionConfig: TimeRange,
) {
    /**
     * Blocks a second logout and stops the renew signal and inactivity restarts while a logout is
     * underway.
     */
    private var loggingOut = false
    /**
     * startInactiveTimeJob only replaces this job when it is null or cancelled, so a restart has
     * to cancel it first.
     */
    private var inactiveTimeJob: Deferred<Unit>? = null
    private val inactiveTimeLimit = sessionConfig.duration
    private var renewSessionTimeJob: Deferred<Unit>? = null
    private val renewSessionTimeLimit = sessionConfig.endTime
    /**
     * The configured start time is in milliseconds and becomes whole seconds, so 240000 becomes
     * 240; null disables the signal in onInactive.
     */
    private val sessionTimeoutSeconds = sessionConfig.startTime?.let { TimeUnit.MILLISECONDS.toSeconds(it.toLong()).toInt() }
    private val timeoutHandler = SessionTimeoutHandler(this)

    /**
     * Conflated, so sending never suspends, and a collector that arrives late sees only the latest
     * signal.
     */
    private val inactivityChannel: Channel<Unit> = Channel(capacity = Channel.CONFLATED)
    private val inactivityFlow = inactivityChannel.receiveAsFlow()
    private val renewSessionChannel: Channel<Unit> = Channel(capacity = Channel.CONFLATED)
    private val renewSessionFlow = renewSessionChannel.receiveAsFlow()

    /**
     * The test is exact equality, so the signal fires only on the tick whose count equals the
     * configured seconds; a tick that jumps past it after a pause sends nothing.
     */
    private suspend fun onInactive(secondsInactive: Int) {
        if (sessionTimeoutSeconds != null && secondsInactive == sessionTimeoutSeconds && !loggingOut) {
            renewSessionChannel.send(Unit)
        }
    }

    /**
     * Picks the logout case by whether the app is in the background at the moment the timer
     * expires.
     */
    private fun logoutForExpiredSession() =
        when (backgroundStateManager.isBackground) {
            true -> logout(LogoutCasesType.EXPIRED_SESSION_BACKGROUND)
            false -> logout(LogoutCasesType.EXPIRED_SESSION)
        }

    /**
     * On success the renew timer starts again, and startRenewSessionTimeJob accepts it because the
     * old timer cancelled itself before calling here; a failure result or a thrown error logs out
     * with RENEW_SESSION_FAULT.
     */
    private fun startRenewSession() {
        Logger.logWithCallStack(this.logTag(), "renewSession")
        renewSessionUseCase.prepare()
            .catch {
                logout(LogoutCasesType.RENEW_SESSION_FAULT)
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        Logger.logWithCallStack(this.logTag(), "RenewSessionLoaderCallback onSuccess")
                        startRenewSessionTimeJob()
                    }

                    is Result.Failure ->
                        logout(LogoutCasesType.RENEW_SESSION_FAULT)
                }
            }.launchIn(appScope.computationScope)
    }

    /**
     * Called on the main thread by the timeout handler; the cancel is needed because
     * startInactiveTimeJob leaves a live timer alone.
     */
    private fun restartInactivityTimer() {
        if (buildTypeModel.isDevBuild) return

        Logger.logWithCallStack(this.logTag(), "resetInactiveTime")

        if (!loggingOut) {
            inactiveTimeJob?.cancel()
            startInactiveTimeJob()
        }
    }

    private fun startInactiveTimeJob() {
        if (buildTypeModel.isDevBuild) return

        if (inactiveTimeJob == null || inactiveTimeJob?.isCancelled == true) {
            inactiveTimeJob = inactiveTimeLimit?.let { inactivityTime ->
                Logger.logWithCallStack(this.logTag(), "init inactiveTimeJob")
                appScope.computationScope.async {
                    // Elapsed seconds are measured by wall clock, so time the process was paused still counts
                    var value = 0
                    var lastCount = System.currentTimeMillis()
                    (1..inactivityTime step ONE_SECOND).count().let {
                        repeat(it) {
                            val currentCount = System.currentTimeMillis()
                            // Only whole seconds of each gap are counted and the rest is dropped,
                            // so a pause of 90500 ms adds 90.
                            value += ((currentCount - lastCount) / ONE_SECOND).toInt()
                            lastCount = currentCount
                            // The count can cross the limit early only after a wall-clock gap;
                            // once the job is cancelled, its next suspension point ends it.
                            if ((value * ONE_SECOND) > inactivityTime) {
                                logoutForExpiredSession()
                                cancel()
                            }
                            onInactive(value)
                            Logger.logWithCallStack(
                                this@SessionManager.logTag(),
                                "inactiveTimeJob counter: $value",
                            )
                            delay(ONE_SECOND)
                        }
                    }
                    // Reached when every iteration ran without crossing the limit, e.g. 300 ticks
                    // for 300000 ms, because 300000 is not greater than 300000.
                    logoutForExpiredSession()
                    cancel()
                }
            }
        }
    }

    /**
     * Runs on the default scope and, like the inactivity timer, leaves a live timer alone.
     */
    private fun startRenewSessionTimeJob() {
        if (renewSessionTimeJob == null || renewSessionTimeJob?.isCancelled == true) {
            renewSessionTimeJob = renewSessionTimeLimit?.let { renewSessionTimelimit ->
                Logger.logWithCallStack(this.logTag(), "init renewSessionTimeJob")
                appScope.default.async {
                    // Elapsed seconds are measured by wall clock, so time the process was paused still counts
                    var value = 0
                    var lastCount = System.currentTimeMillis()
                    (1..renewSessionTimelimit step ONE_SECOND).count().let {
                        repeat(it) {
                            val currentCount = System.currentTimeMillis()
                            value += ((currentCount - lastCount) / ONE_SECOND).toInt()
                            lastCount = currentCount
                            // Crossing early happens only after a wall-clock gap; renewal then
                            // starts and the job cancels itself.
                            if ((value * ONE_SECOND) > renewSessionTimelimit) {
                                startRenewSession()
                                cancel()
                            }
                            Logger.logWithCallStack(
                                this@SessionManager.logTag(),
                                "renewSessionTimeJob counter: $value",
                            )
                            delay(ONE_SECOND)
                        }
                        // The normal end of the countdown starts renewal, and a successful renewal
                        // starts the next timer.
                        startRenewSession()
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Drops the pending activity message, so the inactivity timer is not restarted for it.
     */
    fun cancelPendingTimeout() {
        if (buildTypeModel.isDevBuild) return

        timeoutHandler.removeMessages(TIMEOUT_WHAT)
        Logger.logWithCallStack(this.logTag(), "cancel")
    }

    /**
     * Emits once for each completed logout.
     */
    fun getInactivityFlow() = inactivityFlow
    fun getRenewSessionFlow() = renewSessionFlow

    /**
     * Each value from the session check is handled. A valid one clears loggingOut before the
     * timers start, so a previous logout does not block them.
     */
    fun initialize() {
        Logger.logWithCallStack(this.logTag(), "init")
        appScope.computationScope.launch {
            checkSessionUseCase.prepare(Unit).collect { isValid ->
                if (isValid) {
                    loggingOut = false
                    startInactiveTimeJob()
                    startRenewSessionTimeJob()
                } else {
                    logoutForExpiredSession()
                }
            }
        }
    }

    fun isLoggingOut() = loggingOut

    /**
     * Synchronized on this instance, like scheduleTimeoutMessage; the flag check lets only the
     * first of concurrent calls run the logout use case.
     */
    @Synchronized
    fun logout(
        reason: LogoutCasesType = LogoutCasesType.LOGOUT,
        errorMessage: String? = null,
    ) {
        if (!loggingOut) {
            loggingOut = true
            Logger.logWithCallStack(
                this.logTag(),
                "logout(reason = $reason, errorMessage = $errorMessage)",
            )
            logoutUseCase.prepare(LogoutReason(reason, errorMessage))
                .onEach {
                    Logger.logWithCallStack(this.logTag(), "LogoutLoaderCallback onSuccess")
                    // Cancelling both timers stops further expiry logouts and renewals once the
                    // logout has succeeded.
                    inactiveTimeJob?.cancel()
                    renewSessionTimeJob?.cancel()
                    inactivityChannel.send(Unit)
                }
                .launchIn(appScope.computationScope)
        }
    }

    /**
     * Each call removes the pending message and posts a new one a second later. A burst of
     * activity therefore restarts the inactivity timer only once, one second after the last call.
     */
    @Synchronized
    fun scheduleTimeoutMessage() {
        if (buildTypeModel.isDevBuild) return

        with(timeoutHandler) {
            removeMessages(TIMEOUT_WHAT)
            obtainMessage().let { msg ->
                msg.what = TIMEOUT_WHAT
                sendMessageDelayed(msg, ONE_SECOND)
            }
        }
    }

    /**
     * Sets the flag directly, without logout's guard.
     */
    fun setLoggingOut(value: Boolean) {
        loggingOut = value
    }

    private class SessionTimeoutHandler(sessionManager: SessionManager) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference, so a message queued on the main looper does not keep the manager
         * reachable.
         */
        private val managerRef = WeakReference(sessionManager)

        override fun handleMessage(msg: Message) {
            managerRef.get()?.restartInactivityTimer()
        }
    }

    companion object {
        private const val ONE_SECOND = 1000L
        /**
         * Identifies this handler's messages for removeMessages.
         */
        private const val TIMEOUT_WHAT = 123467
    }
}
