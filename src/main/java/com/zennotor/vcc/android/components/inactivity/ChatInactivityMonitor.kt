/*
 * Tracks how long a chat user stays idle after the consultant's turn and escalates from a warning
 * to an inactivity disconnect. Interaction-state changes, chat events, screen-sharing status and
 * app start decide when monitoring starts, stops, pauses or resumes. A BehaviorSubject carried
 * through a two-second delay forms a self-rescheduling loop, and each tick compares the seconds
 * since the last activity with two configured thresholds. Results go both to registered listeners
 * and, through Completable-wrapped callbacks, to the client operation service. The flags are plain
 * fields read and written by listener callbacks and by the tick, which runs on the computation
 * scheduler.
 */
package com.zennotor.vcc.android.components.inactivity

import injection.config.AppScope
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingStatusListener
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingStopSourceEnum
import com.zennotor.vcc.android.rest.ClientActivityChangedState
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.NotifyClientActivityChangedRequest
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.interaction.InteractionObjectState

import app.lifecycle2.AppLifecycleMonitor
import lifecycle.AppLifecycleListener
import chatlisteners.ChatEventListener
import chatlisteners.ChatMessageSentListener

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Registers itself with the interaction state stream, chat component, screen-sharing component and
 * app lifecycle monitor while it is constructed; clear() disposes the tick loop and removes the
 * chat message and screen-sharing listeners.
 */
@AppScope
class ChatInactivityMonitor(
    private val interactionObject: IInteractionObject,
    private val configurationProvider: IClientApplicationConfigurationProvider,
    private val chatComponent: ChatComponent,
    private val clientOperationService: IClientOperationService,
    interactionStateStream: Observable<InteractionObjectState>,
    private val timeProvider: ITimeProvider,
    private val sessionProvider: SessionFlowController,
    lifecycleAppStateComponent: AppLifecycleMonitor,
    private val screenSharingComponent: ScreenSharingManager,
) : UserInactivityManager, ChatMessageSentListener, ChatEventListener, AppLifecycleListener, ScreenSharingStatusListener {

    /**
     * Milliseconds from timeProvider when activity was last recorded; every elapsed-time check
     * subtracts this value.
     */
    private var lastActivityTime: Long = 0
    /**
     * Set once the disconnect threshold passes, and it stops the tick loop from rescheduling;
     * start() or checkOfflineActivity clears it again.
     */
    private var isUserInactive = false
    /**
     * Records activity that arrived while the interaction object was not initialized, so that
     * checkOfflineActivity can report it when the state next becomes OnCall.
     */
    private var isOfflineActivityPending = false
    /**
     * Keeps the warning to once per idle period; start(), processUserInactivity and stopMonitoring
     * reset it.
     */
    private var isWarningShown = false
    /**
     * Read again from configuration on every start attempt, so a change of session mode takes
     * effect at the next attempt.
     */
    private var inactivityDisconnectSeconds = 0
    private var inactivityWarningSeconds = 0
    /**
     * Gates the tick stream's filter, so ticks that arrive while this is false are dropped and the
     * loop ends.
     */
    private var isMonitoringStarted = false
    /**
     * While set, each tick refreshes lastActivityTime, so neither threshold can be crossed.
     */
    private var isMonitoringPaused = false

    /**
     * Assigned in setupActivityStream during init, which must happen before clear() disposes it.
     */
    private lateinit var activityDisposable: Disposable
    /**
     * Gap in seconds between consecutive inactivity checks.
     */
    private val activityStreamDelaySeconds = 2

    private val userInactivityListeners = mutableListOf<UserInactivityListener>()
    /**
     * Each onNext(true) schedules exactly one delayed check; the tick handler emits again to keep
     * the loop going.
     */
    private var activitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The tick stream is subscribed before any listener is registered, so a check scheduled by an
     * early callback already has a consumer.
     */
    init {
        Timber.d("[chat inactivity monitor] init")

        setupActivityStream()

        // Entering OnCall first reports any pending offline activity and then tries to start; any
        // other state only clears the monitoring flags.
        interactionStateStream.subscribeObservableWithDefaults { state ->
            if (state == InteractionObjectState.OnCall) {
                checkOfflineActivity()
                startActivityMonitorIfNeeded()
            } else {
                stopMonitoring()
            }
        }
        chatComponent.addMessageListener(this)
        chatComponent.attachFileFinishedListener(this)
        screenSharingComponent.addStatusListener(this)

        lifecycleAppStateComponent.attachListener(this)
    }

    override fun onAppBackgrounded() {
        Timber.d("[chat inactivity monitor] onAppBackgrounded")
    }

    override fun onAppFinished() {
        Timber.d("[chat inactivity monitor] onAppFinished")
    }

    override fun onAppForegrounded() {
        Timber.d("[chat inactivity monitor] onAppForegrounded")
    }

    override fun onAppStarted() {
        Timber.d("[chat inactivity monitor] onAppStarted")
        // App start is another point where the start conditions are re-evaluated.
        startActivityMonitorIfNeeded()
    }

    /**
     * An incoming message may start monitoring; if monitoring is already running, only the
     * thresholds are refreshed and the idle timer keeps counting.
     */
    override fun onChatMessage(chatMessage: ChatMessage) {
        Timber.d("[chat inactivity monitor] onConsultantChatMessageReceived")
        startActivityMonitorIfNeeded()
    }

    /**
     * The user has replied, so the wait ends; the next incoming message can start it again.
     */
    override fun onChatMessageSent(chatMessage: ChatMessage) {
        Timber.d("[chat inactivity monitor] onUserMessageAddedToQueue")
        stopMonitoring()
    }

    /**
     * A deleted message is no user or consultant activity, so the timers stay as they are.
     */
    override fun onChatMessageDeleted(chatMessage: ChatMessage) = Unit

    /**
     * Only logged; it does not affect the timers.
     */
    override fun onLastMessageChanged(lastMessageExternalId: String) {
        Timber.d("[chat inactivity monitor] onUserChatMessageDeliveredToAgent")
    }

    /**
     * Screen sharing ended, so elapsed time counts again from the last refresh made while paused.
     */
    override fun onStopped(stopSourceEnum: ScreenSharingStopSourceEnum) {
        Timber.d("[chat inactivity monitor] onClientScreenSharingStopped")
        resumeMonitoring()
    }

    /**
     * A screen-sharing error also resumes counting, as a normal stop does.
     */
    override fun onError(e: Exception) {
        Timber.w("[chat inactivity monitor] onClientScreenSharingError exception:$e")
        resumeMonitoring()
    }

    /**
     * Pauses counting; each tick then keeps moving lastActivityTime forward.
     */
    override fun onShutdown() {
        Timber.d("[chat inactivity monitor] onClientScreenSharingStarted")
        pauseMonitoring()
    }

    /**
     * Loads the thresholds for the current session mode, then starts only if every condition
     * holds, recording now as the last activity and scheduling the first tick two seconds later.
     */
    private fun startActivityMonitorIfNeeded() {
        Timber.d("[chat inactivity monitor] startActivityMonitorIfNeeded")
        val timeouts = getInactivityThresholds()
        inactivityDisconnectSeconds = timeouts.first
        inactivityWarningSeconds = timeouts.second

        val isLastMessageConsultants = chatComponent.isTyping
        val interactionTypeChatCondition = isInteractionTypeChat()

        val inactivityDisconnectInSecondsCondition = inactivityDisconnectSeconds > 0
        val inactivityWarningInSecondsCondition = inactivityWarningSeconds > 0

        Timber.d("[chat inactivity monitor] startActivityMonitorIfNeeded: isLastMessageConsultants: $isLastMessageConsultants, " +
                "interactionTypeChatCondition: $interactionTypeChatCondition, " +
                "inactivityDisconnectInSecondsCondition: $inactivityDisconnectInSecondsCondition, " +
                "inactivityWarningInSecondsCondition: $inactivityWarningInSecondsCondition")
        // All five conditions are required; for example, disconnect 300 and warning 0 fails the
        // warning check, so nothing starts and the else branch logs.
        if (isMonitoringStarted.not() && isLastMessageConsultants && interactionTypeChatCondition &&
            inactivityDisconnectInSecondsCondition && inactivityWarningInSecondsCondition
        ) {
            Timber.d(
                "[chat inactivity monitor] startActivityMonitorIfNeeded: started " +
                        "with: warning: $inactivityWarningSeconds s, disconnect: $inactivityDisconnectSeconds s"
            )
            isMonitoringStarted = true
            updateLastActivityTime()
            scheduleInactivityCheck()
        } else {
            Timber.w("[chat inactivity monitor] startActivityMonitorIfNeeded: not starting inactivity monitor")
        }
    }

    /**
     * Handles user activity: it clears the warning and restarts the idle clock, and after an
     * inactivity disconnect it also tells the server that the user is active and restarts the
     * stopped tick loop. If the interaction object is not initialized yet, the report is left
     * pending instead.
     */
    override fun start() {
        Timber.d("[chat inactivity monitor] notifyUserTap: interactionObject initialized: ${interactionObject.isInitialized()} isUserInactive: $isUserInactive")
        isWarningShown = false
        updateLastActivityTime()
        if (isUserInactive) {
            if (interactionObject.isInitialized()) {
                sendUserActivityChangedRequest(true)

                isUserInactive = false
                scheduleInactivityCheck()
            } else {
                isOfflineActivityPending = true
            }
        }
    }

    /**
     * The disconnect threshold is tested first, so a gap beyond both thresholds goes straight to
     * disconnect. With warning 60 and disconnect 120, a tick at 61 s warns once and a tick at 121
     * s disconnects.
     */
    private fun checkInactivity() {
        Timber.d("[chat inactivity monitor] checkInactivity")
        val diffInSec = getTimeSinceLastActivity()

        if (diffInSec > inactivityDisconnectSeconds && !isUserInactive) {
            processUserInactivity()
        } else if (diffInSec > inactivityWarningSeconds && !isWarningShown) {
            warnDueToInactivity()
        }
    }

    /**
     * Converts the millisecond gap to fractional seconds; for example, 90500 ms becomes 90.5,
     * compared against whole-second thresholds with a strict greater-than.
     */
    private fun getTimeSinceLastActivity(): Float {
        Timber.d("[chat inactivity monitor] getTimeSinceLastActivity")
        val timeNow = timeProvider.getMsSinceZeroHour()
        val diff = timeNow - lastActivityTime
        val diffInSec = diff / 1000F

        Timber.v("[chat inactivity monitor] checkInactivity: timeNow: $timeNow, diffInSec: $diffInSec")
        return diffInSec
    }

    private fun updateLastActivityTime() {
        Timber.d("[chat inactivity monitor] updateLastActivityTime")
        lastActivityTime = timeProvider.getMsSinceZeroHour()
    }

    /**
     * Reports the pending activity only while it is still recent, meaning less time than the
     * warning threshold has passed since it; with warning 60, activity 30 s ago is sent as active,
     * while at 70 s the flag stays set.
     */
    private fun checkOfflineActivity() {
        Timber.d("[chat inactivity monitor] checkOfflineActivity")
        if (isOfflineActivityPending && isUserInactive && getTimeSinceLastActivity() < inactivityWarningSeconds) {
            sendUserActivityChangedRequest(true)
            isOfflineActivityPending = false
            isUserInactive = false
        }
    }

    /**
     * Nothing runs at once; the check happens after the stream's delay, and only if monitoring is
     * still started at that moment.
     */
    private fun scheduleInactivityCheck() {
        Timber.d("[chat inactivity monitor] scheduleInactivityCheck")
        activitySubject.onNext(true)
    }

    /**
     * The server is told inactive only outside no-waiting mode, but listeners are always told.
     * Setting isUserInactive ends rescheduling, and clearing isWarningShown lets the next idle
     * period warn again.
     */
    private fun processUserInactivity() {
        Timber.d("[chat inactivity monitor] processUserInactivity")
        if (sessionProvider.isNoWaitingMode().not()) {
            sendUserActivityChangedRequest(false)
        }
        notifyDisconnectedDueToInactivity()
        isUserInactive = true
        isWarningShown = false
    }

    /**
     * Listener callbacks run on the thread that handles the tick, which is the computation
     * scheduler.
     */
    private fun warnDueToInactivity() {
        Timber.d("[chat inactivity monitor] warnDueToInactivity")
        sendInactivityWarningRequest()
        userInactivityListeners.forEach { listener -> listener.onUserInactivityWarning() }

        isWarningShown = true
    }

    private fun notifyDisconnectedDueToInactivity() {
        Timber.d("[chat inactivity monitor] notifyDisconnectedDueToInactivity")
        userInactivityListeners.forEach { listener -> listener.onUserInactivityTimeElapsed() }
    }

    /**
     * Only clears flags; the subject subscription stays alive so that a later start can reuse it.
     */
    private fun stopMonitoring() {
        Timber.d("[chat inactivity monitor] stopMonitoring")
        if (isMonitoringStarted) {
            Timber.d("[chat inactivity monitor] stopMonitoring stop")
            isMonitoringStarted = false
            isWarningShown = false
        }
    }

    private fun pauseMonitoring() {
        Timber.d("[chat inactivity monitor] pauseMonitoring")
        isMonitoringPaused = true
    }

    private fun resumeMonitoring() {
        Timber.d("[chat inactivity monitor] resumeMonitoring")
        isMonitoringPaused = false
    }

    /**
     * An uninitialized interaction object counts as not being a chat.
     */
    private fun isInteractionTypeChat(): Boolean {
        Timber.d("[chat inactivity monitor] checkInteractionTypeCondition")
        return interactionObject.isInitialized() && interactionObject.getInteractionType() == InteractionType.Chat
    }

    /**
     * Each tick first applies the pause refresh and then checks the thresholds. It schedules the
     * next tick unless the interaction is about to finish or the user has already been marked
     * inactive. Errors are only logged.
     */
    private fun setupActivityStream() {
        Timber.d("[chat inactivity monitor] setupActivityStream")
        val activityStream = activitySubject.delay(activityStreamDelaySeconds.toLong(), TimeUnit.SECONDS)

        activityDisposable = activityStream
            .filter { isMonitoringStarted }
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .subscribeObservableWithDefaults(
                onError = { e: Throwable -> Timber.e(e, "[chat inactivity monitor] schedulingStream: error, $e") },
                onNext = {
                    updateActivityIfPaused()
                    checkInactivity()

                    if (!interactionObject.isInteractionAboutFinishing() && !isUserInactive) {
                        scheduleInactivityCheck()
                    } else {
                        Timber.d("[chat inactivity monitor] inactivity check NOT scheduled: isInteractionAboutFinishing: ${interactionObject.isInteractionAboutFinishing()},isUserInactive: $isUserInactive")
                    }
                }
            )
    }

    /**
     * The paused flag is read once into a local, so the log and the refresh agree even if a
     * callback flips the field meanwhile.
     */
    private fun updateActivityIfPaused() {
        val isMonitoringPaused = isMonitoringPaused
        if (isMonitoringPaused) {
            Timber.d("[chat inactivity monitor] isInactivityMonitorPaused:$isMonitoringPaused. Updating last activity time")
            updateLastActivityTime()
        }
    }

    /**
     * Sent only in CC session mode; the callback service call runs on the io scheduler, and a
     * failure is only logged.
     */
    private fun sendInactivityWarningRequest() {
        Timber.d("[chat inactivity monitor] sendInactivityWarningRequest")
        if (sessionProvider.isCcSessionMode()) {
            Completable.create { emitter -> postInactivityWarning(this, emitter) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribeCompletable(
                    onError = { e -> Timber.e(e, "[chat inactivity monitor] warnDueToInactivity: error notifying server") },
                    onComplete = {
                        Timber.d("[chat inactivity monitor] warnDueToInactivity: server notified")
                    }
                )
        }
    }

    /**
     * Fire-and-forget; the request is issued on the io scheduler when subscribed, and an error
     * only reaches the log.
     */
    private fun sendUserActivityChangedRequest(isActive: Boolean) {
        Timber.d("[chat inactivity monitor] sendUserActivityChangedRequest")
        postUserActivityChanged(this, isActive)
            .subscribeOn(Schedulers.io())
            .subscribeCompletable(
                onError = { e -> Timber.e(e, "[chat inactivity monitor] sendUserActivityChangedRequest: error") },
                onComplete = {
                    Timber.d("[chat inactivity monitor] sendUserActivityChangedRequest: server notified that client is ${if (isActive) "active" else "inactive"}")
                }
            )
    }

    /**
     * The first element of the pair is the disconnect threshold and the second is the warning
     * threshold; no-waiting sessions read separate configuration values.
     */
    private fun getInactivityThresholds(): Pair<Int, Int> {
        return when (sessionProvider.getSessionMode()) {
            SessionFlowController.SessionMode.NoWaiting ->
                Pair(
                    configurationProvider.getInactivityDisconnectForNoWaitingInSeconds(),
                    configurationProvider.getInactivityWarningForNoWaitingInSeconds()
                )

            else ->
                Pair(
                    configurationProvider.getInactivityDisconnectInSeconds(),
                    configurationProvider.getInactivityWarningInSeconds()
                )
        }
    }

    /**
     * MutableList allows duplicates, so a listener added twice is notified twice.
     */
    override fun addUserInactivityListener(userInactivityListener: UserInactivityListener) {
        Timber.d("[chat inactivity monitor] attachUserInactivityListener")
        userInactivityListeners.add(userInactivityListener)
    }

    /**
     * Removes a single occurrence of the listener.
     */
    override fun removeUserInactivityListener(userInactivityListener: UserInactivityListener) {
        Timber.d("[chat inactivity monitor] detachUserInactivityListener")
        userInactivityListeners.remove(userInactivityListener)
    }

    /**
     * Stops monitoring, unregisters the chat message and screen-sharing listeners, and ends the
     * tick loop by disposing its subscription.
     */
    override fun clear() {
        Timber.d("[chat inactivity monitor] clear")
        stopMonitoring()
        chatComponent.removeMessageListener(this)
        screenSharingComponent.removeStatusListener(this)
        activityDisposable.dispose()
    }

    companion object {
        /**
         * Takes the monitor as a parameter to reach its private service, completing or failing the
         * emitter from the service's success and error callbacks.
         */
        private fun postInactivityWarning(monitor: ChatInactivityMonitor, emitter: CompletableEmitter) {
            val notifyClientActivityChangedRequest = NotifyClientActivityChangedRequest()
            notifyClientActivityChangedRequest.setClientActivityState(ClientActivityChangedState.InactivityWarning)
            val clientOperationService = monitor.clientOperationService
            clientOperationService.notifyClientActivityChanged(notifyClientActivityChangedRequest, {
                // on complete
                emitter.onComplete()
            }, { exception ->
                emitter.onError(exception)
            })
        }

        /**
         * Returns a cold Completable, so the request is built and sent only when something
         * subscribes.
         */
        private fun postUserActivityChanged(monitor: ChatInactivityMonitor, isActive: Boolean): Completable {
            return Completable
                .create { emitter ->
                    val request = NotifyClientActivityChangedRequest()
                    request.setClientActivityState(if (isActive) ClientActivityChangedState.Active else ClientActivityChangedState.Inactive)

                    monitor.clientOperationService.notifyClientActivityChanged(
                        request,
                        {
                            emitter.onComplete()
                        },
                        { exception ->
                            emitter.onError(exception)
                        }
                    )
                }
        }
    }
}
