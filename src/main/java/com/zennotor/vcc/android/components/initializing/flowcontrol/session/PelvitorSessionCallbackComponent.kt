/*
 * Polls a callback service at a fixed interval for pending customer-session callbacks and passes
 * the recognized actions to registered listeners. start drops earlier subscriptions and, when
 * configuration allows, polls once at once and then periodically on the computation scheduler.
 * Each request carries the last sequence number seen. A response resets the failure count and
 * advances that number, while errors count up and force a stop. stop clears the one shared
 * disposable set after a delay, which ends the polling.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import injection.config.AppScope
import app.callbacks.CustomerSessionCallback

import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.rest.GetPendingCallbacksRequest
import com.zennotor.vcc.android.rest.GetPendingCallbacksResponse
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.callback.CustomerSessionCallbackAction
import com.zennotor.vcc.shared.communication.service.ICustomerSessionCallbackService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

@AppScope
internal class PelvitorSessionCallbackComponent(
    private val configurationProvider: IClientApplicationConfigurationProvider,
    private val customerSessionCallbackService: ICustomerSessionCallbackService,
    private val sessionObject: ISessionObject,
    private val interactionObject: IInteractionObject
) : SessionCallbackComponent {
    private val tag = "LiSeCaCo"
    /**
     * Counts consecutive failures, because any response, even a null one, sets it back to zero.
     */
    private var failedAttempts = 0
    private val disposables = CompositeDisposable()
    private val listeners = ArrayList<CustomerSessionCallback>()
    /**
     * Starts at 0 and is then overwritten by each received callback's sequence number in turn.
     */
    private var lastSequenceNo: Long? = 0

    /**
     * Takes the component explicitly, and the only shown caller passes this.
     */
    private fun onPendingCallbacksResponse(
        component: PelvitorSessionCallbackComponent,
        response: GetPendingCallbacksResponse?
    ) {
        component.failedAttempts = 0
        Timber.d("checkPendingCallbacks response:$response")
        response?.let {
            component.handlePendingCallbacks(it)
        } ?: Timber.w("Caught NullPointerException - checkPendingCallbacks response is null")
    }

    private fun onPendingCallbacksError(component: PelvitorSessionCallbackComponent, exception: Exception) {
        component.failedAttempts += 1
        // Polling stops after three consecutive failures
        if (component.failedAttempts >= 3) {
            // A forced stop uses a zero delay, so polling ends on the next computation-scheduler
            // tick and not after the configured wait.
            component.stop(true)
        }
        Timber.e(exception, "checkPendingCallbacks error")
    }

    private fun checkPendingCallbacks() {
        Timber.d("$tag checkPendingCallbacks")
        val request = GetPendingCallbacksRequest().apply {
            lastSequenceNo = this@PelvitorSessionCallbackComponent.lastSequenceNo
        }
        Timber.d("$tag checkPendingCallbacks request:$request")
        customerSessionCallbackService.getPendingCallbacks(
            request,
            { onPendingCallbacksResponse(this, it) },
            { onPendingCallbacksError(this, it) }
        )
    }

    private fun clearPendingCallbacks() {
        Timber.d("$tag clearPendingCallbacks")
        disposables.clear()
    }

    private fun handlePendingCallbacks(response: GetPendingCallbacksResponse) {
        Timber.d("$tag handlePendingCallbacks size:${response.pendingCallbacks?.size}, response:$response")
        // The list is walked in order, so lastSequenceNo ends as the last element's number, and a
        // null list leaves it unchanged.
        response.pendingCallbacks?.forEach {
            Timber.d("$tag handlePendingCallbacks sequenceNo:${it.sequenceNo}, callback:$it")
            lastSequenceNo = it.sequenceNo
            // The sequence number advances even for actions that fall through to the empty else
            // branch, so those callbacks are skipped and not requested again.
            when (parseCallbackAction(it.actionName)) {
                CustomerSessionCallbackAction.RelayOutboundMessage -> handleRelayOutboundMessage()
                CustomerSessionCallbackAction.RelayScreenSharingInvitation -> handleRelayScreenSharingInvitation()
                else -> {
                }
            }
        }
    }

    private fun handleRelayOutboundMessage() {
        Timber.d("$tag handleRelayOutboundMessage")
        forEachListener { it.onSessionCallbackAction(CustomerSessionCallbackAction.RelayOutboundMessage) }
    }

    private fun handleRelayScreenSharingInvitation() {
        Timber.d("$tag handleRelayScreenSharingInvitation")
        forEachListener { it.onSessionCallbackAction(CustomerSessionCallbackAction.RelayScreenSharingInvitation) }
    }

    private fun forEachListener(listening: (CustomerSessionCallback) -> Unit) {
        // Listeners are called in the order they were added, and one added twice is notified
        // twice.
        listeners.forEach {
            listening.invoke(it)
        }
    }

    override fun addListener(listener: CustomerSessionCallback) {
        listeners.add(listener)
    }

    override fun stop(forceStop: Boolean) {
        Timber.d("$tag stop, forceStop:$forceStop")
        // The non-forced delay has a floor of one second: a configured 0 becomes 1, while a
        // configured 5 stays 5.
        val stopAfter = if (forceStop) 0L else {
            Math.max(configurationProvider.getPendingCallbacksStopAfterInteractionCreatedInSeconds().toLong(), DEFAULT_PENDING_CALLBACKS_STOP_AFTER_INTERACTION_CREATED_IN_SECONDS)
        }
        Timber.d("$tag stop stopAfter:$stopAfter, pendingCallbacksStopAfterInteractionCreatedInSeconds: ${configurationProvider.getPendingCallbacksStopAfterInteractionCreatedInSeconds()}, DEFAULT_PENDING_CALLBACKS_STOP_AFTER_INTERACTION_CREATED_IN_SECONDS: $DEFAULT_PENDING_CALLBACKS_STOP_AFTER_INTERACTION_CREATED_IN_SECONDS")
        // The timer is added to the same set that it clears, so firing also disposes the polling
        // subscription and the timer itself; clear keeps the set usable for a later start.
        disposables.add(Observable.timer(stopAfter, TimeUnit.SECONDS).observeOn(Schedulers.computation()).subscribeObservableWithDefaults(
                onNext = { clearPendingCallbacks() },
        ))
    }

    override fun removeListener(listener: CustomerSessionCallback) {
        // ArrayList.remove drops only the first matching entry, so a duplicate registration still
        // receives one notification afterwards.
        listeners.remove(listener)
    }

    override fun start() {
        Timber.d("$tag start")
        val askForPendingCallbacks = configurationProvider.askForPendingCallbacks()
        // The interval has a floor of two seconds: a configured 1 gives 2, while a configured 10
        // stays 10.
        val interval = Math.max(configurationProvider.getPendingCallbacksIntervalInSeconds().toLong(), DEFAULT_PENDING_CALLBACKS_INTERVAL_IN_SECONDS)
        Timber.d("$tag start askForPendingCallbacks:$askForPendingCallbacks, interval:$interval, pendingCallbacksIntervalInSeconds:${configurationProvider.getPendingCallbacksIntervalInSeconds()}, DEFAULT_PENDING_CALLBACKS_INTERVAL_IN_SECONDS:$DEFAULT_PENDING_CALLBACKS_INTERVAL_IN_SECONDS")
        // Clearing first stops an earlier poller from running alongside the new one, and it also
        // keeps a pending stop timer from clearing the new subscription.
        clearPendingCallbacks()
        if (askForPendingCallbacks) {
            // An initial delay of 0 sends the first request at once, and later requests follow
            // every interval seconds.
            disposables.add(Observable.interval(0L, interval, TimeUnit.SECONDS).observeOn(Schedulers.computation()).subscribeObservableWithDefaults(
                    onNext = { checkPendingCallbacks() },
            ))
        }
    }

    companion object {
        private const val DEFAULT_PENDING_CALLBACKS_INTERVAL_IN_SECONDS = 2L
        private const val DEFAULT_PENDING_CALLBACKS_STOP_AFTER_INTERACTION_CREATED_IN_SECONDS = 1L
    }
}
