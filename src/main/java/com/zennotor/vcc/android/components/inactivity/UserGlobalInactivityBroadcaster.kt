package com.zennotor.vcc.android.components.inactivity

import app.lifecycle2.AppLifecycleMonitor
import injection.config.AppScope
import com.zennotor.util.extensions.subscribeObservable
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.exceptions.PelvitorApplicationException
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import interaction.state.InteractionStateHolder
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import lifecycle.AppLifecycleListener
import timber.log.Timber

/**
 * While in the foreground, tells the external app every 5 seconds whether the user is active or
 * idle, and whether a call is ongoing.
 */
@AppScope
internal class UserGlobalInactivityBroadcaster(
    private val externalAppCommunicationApi: ExternalAppCommunicationApi,
    private val interactionStateProvider: InteractionStateHolder,
    lifecycleAppStateComponent: AppLifecycleMonitor
) : UserActivityReporter, AppLifecycleListener {

    private var subscription: Disposable? = null

    private val tapSubject = PublishSubject.create<Boolean>()

    init {
        lifecycleAppStateComponent.attachListener(this)
    }

    private fun broadcastUserActive() {
        // True only in the OnCall state.
        val callOngoing = interactionStateProvider.getState() == InteractionObjectState.OnCall
        externalAppCommunicationApi.broadcastUserActivity(true, callOngoing)
    }

    private fun broadcastUserIdle() {
        val callOngoing = interactionStateProvider.getState() == InteractionObjectState.OnCall
        externalAppCommunicationApi.broadcastUserActivity(false, callOngoing)
    }

    /**
     * Windows are 5000 ms. A window with any tap reports the user as active and an empty one as
     * idle. Stream errors are rethrown as PelvitorApplicationException.
     */
    private fun startInactivityMonitoring() {
        Timber.d("startInactivityMonitoring")
        // Every 5 seconds reports the user as active or idle, depending on taps in that period.
        subscription = tapSubject.buffer(5000, TimeUnit.MILLISECONDS).subscribeObservable(
            onNext = {
                it.dropWhile { activity -> !activity }.takeIf { it.isNotEmpty() }?.let { broadcastUserActive() }
                    ?: broadcastUserIdle()
            },
            onComplete = {
                Timber.w("tapSubject.onComplete")
            },
            onError = { e ->
                Timber.e("tapSubject.onError, $e")
                throw PelvitorApplicationException()
            }
        )
    }

    /**
     * Requires an earlier start. If backgrounded before the first foreground, the !! throws
     * NullPointerException.
     */
    private fun stopInactivityMonitoring() {
        Timber.d("stopInactivityMonitoring")
        subscription!!.dispose()
    }

    /**
     * Called externally to capture current user activity.
     */
    override fun onUserActivity() {
        // pass event to see if user is idle.
        tapSubject.onNext(true)
    }

    override fun onAppStarted() {
    }

    override fun onAppFinished() {
    }

    override fun onAppBackgrounded() {
        stopInactivityMonitoring()
    }

    /**
     * Each foreground starts a new 5-second cycle.
     */
    override fun onAppForegrounded() {
        startInactivityMonitoring()
    }
}
