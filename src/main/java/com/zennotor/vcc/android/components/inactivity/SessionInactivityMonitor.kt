package com.zennotor.vcc.android.components.inactivity

import app.lifecycle2.AppLifecycleMonitor
import com.zennotor.util.extensions.subscribeObservable
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.exceptions.PelvitorApplicationException
import com.zennotor.vcc.android.rest.ServerExceptionsTextKeys
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.ISessionObject
import app.error.SessionExpiredEvent
import injection.config.AppScope
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import lifecycle.AppLifecycleListener
import timber.log.Timber

/**
 * Monitors user activity and publishes a session expired event when the user stays inactive
 * for the session's activity timeout.
 */
@AppScope
class SessionInactivityMonitor(
    lifecycleAppStateComponent: AppLifecycleMonitor,
    private val sessionObject: ISessionObject,
    private val interactionEventAggregator: IInteractionEventAggregator,
    initializationStepStream: Observable<InitializationStateProvider.InitializationStep>
) : UserActivityReporter, AppLifecycleListener {

    /**
     * Holds the current timeout buffer subscription. Disposing it leaves the reference non-null.
     */
    private var subscription: Disposable? = null

    /**
     * A PublishSubject keeps no history, so reports made while nothing is subscribed are lost and
     * never count toward a window.
     */
    private val activitySubject = PublishSubject.create<Boolean>()

    init {
        // Monitoring follows the initialization state: it starts once the session is initialized
        // and stops on cancel or uninitialize.
        initializationStepStream.subscribeObservableWithDefaults {
            when (it) {
                InitializationStateProvider.InitializationStep.SESSION_INITIALIZED -> startInactivityMonitoring()
                InitializationStateProvider.InitializationStep.CANCELLED, InitializationStateProvider.InitializationStep.UNINITIALIZED -> stopInactivityMonitoring()
                else -> Unit
            }
        }

        // Registered so monitoring pauses in the background and resumes in the foreground.
        lifecycleAppStateComponent.attachListener(this)
    }

    private fun onActivity() {
    }

    private fun publishSessionExpired() {
        Timber.d("onUserInactive")
        interactionEventAggregator.publish(SessionExpiredEvent(ServerExceptionsTextKeys.SessionExpiredError.id))
    }

    /**
     * Checks user activity every [ISessionObject.lastActivityTimeoutInSeconds] seconds.
     * Consider user inactive if there are no user activity reports in this period of time.
     */
    private fun startInactivityMonitoring() {
        Timber.d("startSessionInactivityMonitoring, timeout: ${sessionObject.lastActivityTimeoutInSeconds}")
        // With no timeout nothing is monitored. With a timeout of 300, every 300 seconds the
        // reports from that window are emitted. An empty window publishes session expiry and any
        // report counts as activity. Stream errors are rethrown as PelvitorApplicationException.
        sessionObject.lastActivityTimeoutInSeconds?.toLong()?.let { timeout ->
            subscription = activitySubject.buffer(timeout, TimeUnit.SECONDS).subscribeObservable(
                onNext = {
                    Timber.w("activitySubject.onNext")
                    it.dropWhile { activity -> !activity }.takeIf { it.isNotEmpty() }?.let { onActivity() }
                        ?: publishSessionExpired()
                },
                onComplete = {
                    Timber.w("activitySubject.onComplete")
                },
                onError = { e ->
                    Timber.e("activitySubject.onError, $e")
                    throw PelvitorApplicationException()
                }
            )
        }
    }

    /**
     * Does nothing if monitoring never started.
     */
    private fun stopInactivityMonitoring() {
        Timber.d("stopSessionInactivityMonitoring")
        subscription?.dispose()
    }

    /**
     * Counts only while a buffer subscription is active.
     */
    override fun onUserActivity() {
        // pass event to see if user is idle.
        activitySubject.onNext(true)
    }

    override fun onAppStarted() {
    }

    override fun onAppFinished() {
    }

    /**
     * No expiry can be published while the app is backgrounded.
     */
    override fun onAppBackgrounded() {
        stopInactivityMonitoring()
    }

    /**
     * Starts a fresh full-length window, so time spent in the background is not counted.
     */
    override fun onAppForegrounded() {
        startInactivityMonitoring()
    }
}
