/*
 * Coordinates client screen sharing by turning incoming events and host calls into server status
 * notifications, listener callbacks, video session changes and periodic timers. Requests from the
 * event streams, which subscribeEvents delivers on the main thread, either show the permission
 * dialog or stop sharing. startScreenSharing, pauseScreenSharing and releaseResources send a
 * Started, Stopped or Cancelled status through sharingService, and only the Started and Stopped
 * success callbacks change local state. Starting sets the running flag and launches the shot,
 * render and log intervals, which all end on their own once the flag goes false.
 * addSharingListener must be called before any event or callback reaches screenSharingListener.
 */
package com.zennotor.vcc.android.feature.screensharing

import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import app.video.session.VideoSession
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import app.events3.OnScreenDebugEvent
import app.empty.InteractionClosingEvent
import screensharing.ClientScreenSharingEvent
import screensharing.ScreenSharingStatusSingleton as RevokeStartClientScreenSharingEvent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.ClientScreenShareStatus
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.InvitationInfoDto
import com.zennotor.vcc.android.rest.NotifyScreenSharingStateChangeRequest
import com.zennotor.vcc.android.webrtc.ScreenSharingCapturer
import com.zennotor.vcc.android.webrtc.WebRtcSenderCreator
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppRunningState
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import injection.config.AppScope
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * All collaborators are injected; the five event streams are only read when subscribeEvents
 * subscribes to them.
 */
@AppScope
internal class PelvitorScreenSharingComponent(
    private val clientScreenSharingEventStream: Observable<ClientScreenSharingEvent>,
    private val revokeStartClientScreenSharingStream: Observable<RevokeStartClientScreenSharingEvent>,
    private val externalAppCommunicationApi: ExternalAppCommunicationApi,
    private val videoComponent: VideoSession,
    private val screenSharingCapturer: ScreenSharingCapturer,
    private val onScreenDebugEventStream: Observable<OnScreenDebugEvent>,
    private val sharingService: IClientScreenSharingService,
    private val clientWindowStateController: ClientWindowStateController,
    private val interactionClosingEventStream: Observable<InteractionClosingEvent>,
    private val interactionStateChangedEventStream: Observable<InteractionStateChangedEvent>,
    private val webRtcSenderCreator: WebRtcSenderCreator,
    private val interactionObject: IInteractionObject
) : ScreenSharingManager {
    private val tag: String = "[LiScShCo]"
    /**
     * Held apart from timerDisposables so that restartScreenSharing and captureScreen can stop and
     * resume shooting without touching the render and log intervals.
     */
    private var shootingDisposable: Disposable? = null
    /**
     * Records whether the camera video ran before sharing took it over, so that captureScreen can
     * restart it once sharing is no longer running.
     */
    private var wasClientVideoRunning = false
    /**
     * These timestamps and counters only feed the rate log, and startTimers resets all four before
     * the intervals that use them begin.
     */
    private var ssRenderStartTime = 0L
    private var ssRenderCount = 0
    private var ssShootStartTime = 1L
    private var ssShotCount = 1
    /**
     * Set by revokePermission and cleared by cancelScreenSharing; while true, every interval keeps
     * ticking but its ticks are filtered out.
     */
    private var bankingAppMinimized = false
    /**
     * lateinit, so any handler that reaches it before addSharingListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenSharingListener: ScreenSharingListener
    private val statusListeners = ArrayList<ScreenSharingStatusListener>()
    /**
     * Read by the takeWhile of each interval, so setting it false completes those intervals at
     * their next unfiltered tick.
     */
    private var running: Boolean = false
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the video restart timer, the render interval and the log interval started by
     * startTimers.
     */
    private val timerDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Latest debug messages for direction "a"; they are only used in the rate log.
     */
    private var messages: List<String> = emptyList()

    /**
     * The Completable completes as soon as the callback-style call returns, not when the server
     * answers. Local teardown through stopScreenSharing happens only in the success callback, and
     * a failure goes through cleanUpOnError instead.
     */
    private fun submitClientScreenSharingStopped(stopSourceEnum: ScreenSharingStopSourceEnum) {
        Timber.d("$tag submitClientScreenSharingStopped stopSource:${stopSourceEnum}")
        val request = NotifyScreenSharingStateChangeRequest()
        request.setStatus(ClientScreenShareStatus.Stopped)
        Completable.fromCallable {
            sharingService.notifyScreenSharingStateChange(
                request,
                {
                    Timber.d("${tag} Client screen sharing stopped request sent")
                    stopScreenSharing(stopSourceEnum)
                },
                {
                    cleanUpOnError(it)
                })
        }.subscribeOn(Schedulers.io()).subscribeCompletableWithDefaults()
    }

    companion object {
        /**
         * Only logged; it matches the shot period, since 1000 / 200 ms gives 5 shots per second.
         */
        private const val SSS_TIMER_FPS: Int = 5
        private const val SSS_SHOT_TIMER_PERIOD: Long = 200L
        /**
         * Logged only; startShooting passes its own 1000 ms initial delay, which equals this
         * value.
         */
        private const val SSS_SHOT_TIMER_DELAY: Long = 1000L
        private const val SSS_RENDER_TIMER_PERIOD: Long = 200L
        private const val SSS_RENDER_TIMER_DELAY: Long = 2000L
        private const val SSS_LOG_TIMER_PERIOD: Long = 5000L
        private const val SSS_LOG_TIMER_DELAY: Long = 5000L
        /**
         * Delay between closeScreenSharing clearing the running flag and the teardown of video,
         * broadcast and timers.
         */
        private const val SSS_CLOSE_TIMER_DELAY: Long = 2000L
    }

    /**
     * Rates use whole elapsed seconds from System.nanoTime and integer division. For example, 60
     * shots after 12 s gives 5 per second, and 61 shots gives 5 as well. If either elapsed time is
     * under one second, both rates stay 0, which also rules out dividing by zero.
     */
    private fun calculateShotAndRenderPerSecond() {
        try {
            val totalShotTime = ((System.nanoTime() - ssShootStartTime) / 1000000000)
            val totalRenderTime = ((System.nanoTime() - ssRenderStartTime) / 1000000000)
            var shotPerSecond: Long = 0
            var renderPerSecond: Long = 0
            if (totalShotTime > 0 && totalRenderTime > 0) {
                // Int divided by Long gives a Long, so any fraction is dropped.
                shotPerSecond = ssShotCount / totalShotTime
                renderPerSecond = ssRenderCount / totalRenderTime
            }
            Timber.d("$tag calculateShotAndRenderPerSecond SSS_SHOT_TIMER_DELAY:$SSS_SHOT_TIMER_DELAY, " +
                    "SSS_RENDER_TIMER_DELAY:$SSS_RENDER_TIMER_DELAY, " +
                    "SSS_LOG_TIMER_DELAY:$SSS_LOG_TIMER_DELAY, " +
                    "SSS_TIMER_FPS:$SSS_TIMER_FPS, " +
                    "SSS_SHOT_TIMER_PERIOD:$SSS_SHOT_TIMER_PERIOD, " +
                    "SSS_RENDER_TIMER_PERIOD:$SSS_RENDER_TIMER_PERIOD, " +
                    "SSS_LOG_TIMER_PERIOD:$SSS_LOG_TIMER_PERIOD, " +
                    "SSS_CLOSE_TIMER_DELAY:${SSS_CLOSE_TIMER_DELAY}, " +
                    "shotsPerSecond:$shotPerSecond, renderPerSecond:$renderPerSecond, " +
                    "messages:$messages")
        } catch (e: java.lang.Exception) {
            Timber.e(e, "$tag calculateShotAndRenderPerSecond error")
        }
    }

    /**
     * Tells the sharing listener, then every status listener through onError instead of onStopped,
     * then closes with EXCEPTION as the stop source.
     */
    private fun cleanUpOnError(exception: Exception) {
        Timber.e(exception, "$tag cleanUpOnError exception:${exception.message}")
        screenSharingListener.brakeScreenSharing(exception)
        // Iterates the ArrayList directly, so a listener that adds or removes itself inside
        // onError would make the iterator throw ConcurrentModificationException.
        for (it in statusListeners.iterator()) it.onError(exception)
        closeScreenSharing(ScreenSharingStopSourceEnum.EXCEPTION)
    }

    /**
     * clear() disposes the current timers but leaves the composite usable, so a later startTimers
     * can add new ones.
     */
    private fun clearTimers() {
        timerDisposables.clear()
        stopShooting()
    }

    /**
     * The running flag drops at once, so the takeWhile-gated intervals end within one tick and the
     * render interval clears the capturer. The heavier teardown waits SSS_CLOSE_TIMER_DELAY. That
     * timer is not added to any composite, so unsubscribeEvents does not cancel it.
     */
    private fun closeScreenSharing(stopSourceEnum: ScreenSharingStopSourceEnum) {
        val appState = clientWindowStateController.appRunningState
        Timber.d("$tag closeScreenSharing stopSourceEnum:$stopSourceEnum, appRunningState:$appState, SSS_CLOSE_TIMER_DELAY:${SSS_CLOSE_TIMER_DELAY}")
        setRunningState(false)
        Observable.timer(SSS_CLOSE_TIMER_DELAY, TimeUnit.MILLISECONDS)
            .subscribeWithDefaults {
                videoComponent.stopClientVideo(true)
                externalAppCommunicationApi.broadcastSssStopped()
                clearTimers()
                // The state is read again when the timer fires; appState above is only logged. The
                // relaunch is broadcast only when the app has Finished and the interaction object
                // is initialized. In any other state nothing is sent.
                when (clientWindowStateController.appRunningState) {
                    PelvitorAppRunningState.Finished -> {
                        if (interactionObject.isInitialized) {
                            externalAppCommunicationApi.broadcastSssRelaunch()
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
    }

    /**
     * Without the permission flag no sender is created, and sharing otherwise carries on.
     * Direction "a" is the same id that onScreenDebugEventReceived filters on.
     */
    private fun createScreenSharingSender() {
        if (ScreenSharingPermissionHolder.permissionGranted) {
            Timber.d("$tag createScreenSharingSender")
            webRtcSenderCreator.createSender(directionId = "a", senderMode = SenderMode.SCREENSHARING)
        } else {
            Timber.d("$tag createScreenSharingSender is disabled")
        }
    }

    /**
     * An interaction closing while sharing is idle is only logged; a running share is stopped with
     * SERVER as the source.
     */
    private fun onInteractionClosingEventReceived(interactionClosingEvent: InteractionClosingEvent) {
        val ssIsRunning = isRunning()
        Timber.d("$tag onInteractionClosingEventReceived:$interactionClosingEvent, ssIsRunning:$ssIsRunning")
        if (isRunning()) {
            stopScreenSharing(ScreenSharingStopSourceEnum.SERVER)
        }
    }

    /**
     * Only a transition into JoinedAfterTransfer stops a running share; every other state change
     * is only logged.
     */
    private fun onInteractionStateChanged(event: InteractionStateChangedEvent) {
        val ssIsRunning = isRunning()
        Timber.d("$tag onInteractionStateChanged:$event, ssIsRunning:$ssIsRunning")
        if (event.currentState == InteractionObjectState.JoinedAfterTransfer) {
            if (isRunning()) {
                stopScreenSharing(ScreenSharingStopSourceEnum.SERVER)
            }
        }
    }

    /**
     * Forwarded to the listener whether or not sharing is running.
     */
    private fun onRevokeStartScreenSharingEventReceived(revokeStartClientScreenSharingEvent: RevokeStartClientScreenSharingEvent) {
        Timber.d("$tag onRevokeStartScreenSharingEventReceived:$revokeStartClientScreenSharingEvent")
        screenSharingListener.revokeStartScreenSharing()
    }

    /**
     * Events without generalScreenDebugInfo, or for any direction other than "a", leave messages
     * unchanged.
     */
    private fun onScreenDebugEventReceived(screenDebugEvent: OnScreenDebugEvent) {
        screenDebugEvent.generalScreenDebugInfo?.also {
            if (it.directionId == "a") {
                messages = it.messages()
            }
        }
    }

    /**
     * requestStart is checked first, so an event with both flags set only opens the dialog. A
     * statusChanged event has no effect beyond the log line.
     */
    private fun onScreenSharingEventReceived(clientScreenSharingEvent: ClientScreenSharingEvent) {
        Timber.d("$tag onScreenSharingEventReceived:$clientScreenSharingEvent")
        if (clientScreenSharingEvent.requestStart) {
            askToStartScreenSharing()
        } else if (clientScreenSharingEvent.requestStop) {
            stopScreenSharing(ScreenSharingStopSourceEnum.AGENT)
        } else if (clientScreenSharingEvent.statusChanged) {
        }
    }

    /**
     * The running flag is set first, because the intervals created in startTimers complete on
     * their first tick if it is still false. Status listeners receive onShutdown at the start of
     * sharing.
     */
    private fun processScreenSharingStarted() {
        Timber.d("$tag processScreenSharingStarted")
        setRunningState(true)
        externalAppCommunicationApi.broadcastSssStarted()
        // Read before stopClientVideo so that it reflects the camera state from before sharing.
        wasClientVideoRunning = videoComponent.isClientVideoRunning
        videoComponent.stopClientVideo(true)
        startTimers()
        screenSharingListener.startScreenSharing()
        statusListeners.forEach { it.onShutdown() }
        createScreenSharingSender()
    }

    private fun setBankingAppMinimized(value: Boolean) {
        Timber.d("$tag setting bankingAppMinimized[${bankingAppMinimized}->${value}]")
        bankingAppMinimized = value
    }

    /**
     * Emits after 1000 ms and then every 200 ms on the computation scheduler. Ticks are skipped
     * while minimized, and the interval completes once running is false. Each tick asks the
     * listener for a shot and counts it for the rate log.
     */
    private fun startShooting() {
        Timber.d("$tag startShooting isRunning:${isRunning()}, bankingAppMinimized:$bankingAppMinimized, sssShotCount:$ssShotCount, clientWindowStateController:$clientWindowStateController")
        shootingDisposable =
            Observable.interval(
                1000,
                SSS_SHOT_TIMER_PERIOD,
                TimeUnit.MILLISECONDS
            )
                .observeOn(Schedulers.computation())
                .filter { !bankingAppMinimized }
                .takeWhile { isRunning() }
                .subscribeWithDefaults(onNext = {
                    screenSharingListener.shotScreenSharing()
                    ssShotCount += 1
                })
    }

    /**
     * Resets the rate counters and schedules three timers. The client video restarts in
     * SCREENSHARING mode after 1500 ms. Rendering starts at 2000 ms and repeats every 200 ms, so
     * it runs at 2.0, 2.2, 2.4 s and so on. Logging runs at 5 s and then every 5 s.
     */
    private fun startTimers() {
        Timber.d("$tag startTimer disposables size:${timerDisposables.size()}")
        ssShotCount = 0
        ssShootStartTime = System.nanoTime()
        ssRenderCount = 0
        ssRenderStartTime = System.nanoTime()
        Observable.timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.computation())
            .subscribeWithDefaults {
                videoComponent.startClientVideo(SenderMode.SCREENSHARING)
            }.apply { timerDisposables.add(this) }

        // render captured frames, clear the capturer when rendering ends
        Observable.interval(
            SSS_RENDER_TIMER_DELAY,
            SSS_RENDER_TIMER_PERIOD,
            TimeUnit.MILLISECONDS
        )
            .observeOn(Schedulers.computation())
            .filter { !bankingAppMinimized }
            .takeWhile { isRunning() }
            .subscribeWithDefaults(onComplete = { screenSharingCapturer.clear() }, onNext = {
                screenSharingCapturer.render()
                ssRenderCount += 1
            })
            .apply { timerDisposables.add(this) }

        // debug info
        Observable.interval(
            SSS_LOG_TIMER_DELAY,
            SSS_LOG_TIMER_PERIOD,
            TimeUnit.MILLISECONDS
        )
            .observeOn(Schedulers.computation())
            .filter { !bankingAppMinimized }
            .takeWhile { isRunning() }
            .subscribeWithDefaults(onNext = {
                calculateShotAndRenderPerSecond()
            })
            .apply { timerDisposables.add(this) }
    }

    /**
     * Notifies the sharing listener, then each status listener with the same source, then starts
     * the delayed close.
     */
    private fun stopScreenSharing(stopSourceEnum: ScreenSharingStopSourceEnum) {
        Timber.d("$tag stopScreenSharing stopSourceEnum:${stopSourceEnum}")
        screenSharingListener.stopScreenSharing(stopSourceEnum)
        statusListeners.forEach { it.onStopped(stopSourceEnum) }
        closeScreenSharing(stopSourceEnum)
    }

    /**
     * Safe to call when shooting never started, because the null check skips disposal.
     */
    private fun stopShooting() {
        Timber.d("$tag stopShooting isRunning:${isRunning()}, bankingAppMinimized:$bankingAppMinimized, sssShotCount:$ssShotCount, clientWindowStateController:$clientWindowStateController")
        shootingDisposable?.dispose()
        shootingDisposable = null
    }

    /**
     * Success only logs, so a cancel leaves running, the timers and the listeners untouched; a
     * failure still runs the full error cleanup.
     */
    private fun submitClientScreenSharingCancelled() {
        Timber.d("$tag submitClientScreenSharingCancelled")
        val request = NotifyScreenSharingStateChangeRequest()
        request.setStatus(ClientScreenShareStatus.Cancelled)
        Completable.fromCallable {
            sharingService.notifyScreenSharingStateChange(
                request,
                {
                    Timber.d("$tag Client screen sharing cancelled request sent")
                },
                {
                    cleanUpOnError(it)
                })
        }.subscribeOn(Schedulers.io()).subscribeCompletableWithDefaults()
    }

    /**
     * processScreenSharingStarted runs only after the server accepted the Started status, so
     * nothing local changes if the request fails.
     */
    private fun submitClientScreenSharingStarted() {
        Timber.d("$tag submitClientScreenSharingStarted")
        val request = NotifyScreenSharingStateChangeRequest()
        request.setStatus(ClientScreenShareStatus.Started)
        Completable.fromCallable {
            sharingService.notifyScreenSharingStateChange(
                request,
                {
                    Timber.d("$tag Client screen sharing started request sent")
                    processScreenSharingStarted()
                },
                {
                    cleanUpOnError(it)
                })
        }.subscribeOn(Schedulers.io()).subscribeCompletableWithDefaults()
    }

    /**
     * Showing the dialog is the only effect here; sharing starts later, when startScreenSharing is
     * called.
     */
    private fun askToStartScreenSharing() {
        Timber.d("$tag askToStartScreenSharing")
        screenSharingListener.showScreenSharingPermissionDialog()
    }

    /**
     * Only pauses shot capture while running; rendering and logging continue until captureScreen
     * starts shooting again.
     */
    override fun restartScreenSharing() {
        Timber.d("$tag activityPaused")
        if (isRunning()) {
            stopShooting()
        }
    }

    /**
     * Reports the stop to the server with BANKING_APP as the source; the local stop follows only
     * on a successful reply.
     */
    override fun pauseScreenSharing() {
        Timber.d("$tag stopScreenSharingExternal")
        submitClientScreenSharingStopped(ScreenSharingStopSourceEnum.BANKING_APP)
    }

    /**
     * While running, it resumes shooting and, for Chat interactions, creates the sender again
     * first. When not running, it restarts the camera video after 1 s on the main thread, but only
     * if the camera was running before sharing began.
     */
    override fun captureScreen() {
        Timber.d("$tag activityResumed")
        if (isRunning()) {
            if (interactionObject.interactionType == InteractionType.Chat) {
                createScreenSharingSender()
            }
            startShooting()
        } else if (wasClientVideoRunning) {
            Observable.timer(
                1000,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeWithDefaults {
                    videoComponent.startClientVideo()
                }
            // Reset at once rather than inside the timer, so a second call within that second does
            // not schedule another restart.
            wasClientVideoRunning = false
        }
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    override fun addSharingListener(callback: ScreenSharingListener) {
        Timber.d("$tag setActivityCallback:$callback")
        this.screenSharingListener = callback
    }

    /**
     * Acts only when the app has Finished and is in the Background. It then clears the minimized
     * flag, so the interval ticks count again, and sends the maximized window state. It mirrors
     * revokePermission.
     */
    override fun cancelScreenSharing() {
        Timber.d("$tag onBankingAppMaximized clientWindowStateController:$clientWindowStateController")
        val appState = clientWindowStateController.appRunningState
        val appVisibilityState = clientWindowStateController.appVisibilityState
        if (appState == PelvitorAppRunningState.Finished) {
            if (appVisibilityState == PelvitorAppVisibilityState.Background) {
                setBankingAppMinimized(false)
                clientWindowStateController.sendExternalAppWindowStateMaximized()
            }
        }
    }

    /**
     * The list allows duplicates, so a listener added twice is notified twice;
     * removeStatusListener removes one occurrence per call.
     */
    override fun addStatusListener(listener: ScreenSharingStatusListener) {
        Timber.d("$tag attachScreenSharingExternalListener:$listener")
        this.statusListeners.add(listener)
    }

    override val disposables: CompositeDisposable
        get() = subscriptions

    /**
     * Callers outside this class can set the flag directly, and that also ends or preserves the
     * takeWhile-gated intervals.
     */
    fun setRunningState(value: Boolean) {
        running = value
    }

    override fun isRunning(): Boolean {
        return running
    }

    /**
     * Each subscription sends a new request. No scheduler is applied, so the call starts on the
     * subscribing thread.
     */
    override fun fetchInvitationInfo(): Single<InvitationInfoDto> {
        return Single.create { emitter ->
            sharingService.getScreenShareInvitationInfo(
                { response: InvitationInfoDto -> emitter.onSuccess(response) },
                { e: Exception -> emitter.onError(e) })
        }
    }

    /**
     * Sends only the Started status; the running flag and the timers follow in the success
     * callback.
     */
    override fun startScreenSharing() {
        submitClientScreenSharingStarted()
        Timber.d("$tag startScreenSharing")
    }

    /**
     * All five streams are observed on the main thread, so their handlers run there, and each
     * subscription is passed to collect().
     */
    override fun subscribeEvents() {
        Timber.d("$tag subscribeEvents")
        (clientScreenSharingEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onNext = {
                onScreenSharingEventReceived(it)
            })).collect()
        (revokeStartClientScreenSharingStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onNext = {
                onRevokeStartScreenSharingEventReceived(it)
            })).collect()
        (onScreenDebugEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onNext = {
                onScreenDebugEventReceived(it)
            })).collect()
        (interactionClosingEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onNext = {
                onInteractionClosingEventReceived(it)
            })).collect()
        (interactionStateChangedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onNext = {
                onInteractionStateChanged(it)
            })).collect()
    }

    /**
     * Also disposes the running timers and shooting, but a close timer that is already pending
     * still fires.
     */
    override fun unsubscribeEvents() {
        Timber.d("$tag unsubscribeEvents")
        super.unsubscribeEvents()
        clearTimers()
    }

    override fun removeStatusListener(listener: ScreenSharingStatusListener) {
        Timber.d("$tag detachScreenSharingExternalListener:$listener")
        this.statusListeners.remove(listener)
    }

    /**
     * Acts only when the app has Finished and is in the Background. It then suppresses interval
     * ticks and sends the minimized window state.
     */
    override fun revokePermission() {
        Timber.d("$tag onBankingAppMinimized clientWindowStateController:$clientWindowStateController")
        val appState = clientWindowStateController.appRunningState
        val appVisibilityState = clientWindowStateController.appVisibilityState
        if (appState == PelvitorAppRunningState.Finished) {
            if (appVisibilityState == PelvitorAppVisibilityState.Background) {
                setBankingAppMinimized(true)
                clientWindowStateController.sendExternalAppWindowStateMinimized()
            }
        }
    }

    /**
     * Reports Cancelled to the server; no local state changes unless that request fails.
     */
    override fun releaseResources() {
        Timber.d("$tag denyScreenSharingPermission")
        submitClientScreenSharingCancelled()
    }
}
