/*
 * Turns lifecycle callbacks into window-state requests to the server, sending one per burst of
 * changes. Each callback updates the public state and pushes it into a subject. A buffer closes
 * one second after a burst starts, and one state is picked from it. That state is sent only if it
 * differs from the last state the server accepted, and nothing is sent while the interaction
 * object is not initialized.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState

import injection.config.AppScope
import app.lifecycle2.AppLifecycleMonitor
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.rest.ClientWindowStateChangeDto
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppRunningState.Finished
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppRunningState.Resumed
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState.Background
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState.Foreground
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit.MILLISECONDS
import timber.log.Timber

/**
 * Sends minimize/maximize requests to the server whenever the app is started/finished/foregrounded/backgrounded.
 */
@AppScope
class PelvitorClientWindowStateController(
    private val clientOperationService: IClientOperationService,
    private val interactionObject: IInteractionObject,
    lifecycleAppStateComponent: AppLifecycleMonitor,
    private val scheduler: Scheduler
): ClientWindowStateController {
    override var appRunningState = Finished

    override var appVisibilityState = Background

    /**
     * Changed only in the success callback of a server call, so the filter compares against what
     * the server acknowledged. A failed or skipped request leaves these values unchanged, so the
     * same state can go out again later.
     */
    private var lastAppRunningStateSent = Resumed
    private var lastAppVisibilityStateSent = Foreground

    /**
     * Both enum types travel on this one stream, so running and visibility changes in the same
     * window compete and only one of them is sent.
     */
    private val requestSubject = PublishSubject.create<ClientAppStateModel>()

    private val clientAppStateMapper = ClientAppStateMapper()

    /**
     * Emits the first request of each one-second window and ignores the rest of that window;
     * requests at 0, 400 and 1200 ms yield emissions at 0 and 1200 ms.
     */
    private val firstItemInTimeframeObservable: Observable<Boolean> = requestSubject
        .throttleFirst(DEBOUNCE_TIMEOUT, MILLISECONDS, scheduler)
        .map {
            true
        }

    /**
     * Shifting that first emission by one second gives the moment a burst is closed, which serves
     * as the buffer boundary below.
     */
    private val lastItemInTimeframeObservable: Observable<Boolean> = firstItemInTimeframeObservable
        .delay(DEBOUNCE_TIMEOUT, MILLISECONDS, scheduler)

    /**
     * Property initializers run before this block in declaration order, so the streams it
     * subscribes to already exist.
     */
    init {
        lifecycleAppStateComponent.attachListener(this)
        subscribeToStateChanges(
            requestSubject
        ).subscribeWithDefaults()
    }

    private fun sendRequestIfInteractionInitialized(dto: ClientWindowStateChangeDto) {
        if (interactionObject.isInitialized) {
            clientOperationService.clientWindowStateChanged(dto,
                {
                    // The sent object is mapped back to its model to record which kind of state
                    // the server now holds.
                    clientAppStateMapper.toModel(dto).let {
                        if (it is PelvitorAppVisibilityState) lastAppVisibilityStateSent = it
                        if (it is PelvitorAppRunningState) lastAppRunningStateSent = it
                    }
                    Timber.d("sendRequestIfInteractionInitialized: $dto successful")
                },
                { error ->
                    Timber.e("sendRequestIfInteractionInitialized: $dto, error: $error")
                }
            )
        } else {
            Timber.i("sendRequestIfInteractionInitialized, state changed, but interaction is not initialized, not notifying")
        }
    }

    /**
     * Example: Started at 0 ms and Foregrounded at 300 ms fall into one buffer closed at 1000 ms,
     * giving [Resumed, Foreground]. Resumed opens the buffer, so it is kept and Foreground is
     * dropped. With [Foreground, Background], the last item, Background, is kept instead.
     */
    private fun subscribeToStateChanges(observable: Observable<ClientAppStateModel>): Observable<Unit> {
        return observable.buffer(lastItemInTimeframeObservable)
            .map { list ->
                // a Resumed state opening the time frame wins, otherwise the latest state is used
                if (list.first() == Resumed) list.first() else list.last()
            }
            .filter {
                // Drops a state equal to the last accepted one of its own kind, so repeated
                // lifecycle callbacks cause no extra requests.
                it is PelvitorAppRunningState && (it != lastAppRunningStateSent || lastAppRunningStateSent == null && it == Resumed)
                        || it is PelvitorAppVisibilityState && it != lastAppVisibilityStateSent
            }
            .map {
                // Sending happens as a side effect inside map, and it runs only because init
                // subscribes to the result.
                sendRequestIfInteractionInitialized(clientAppStateMapper.toDTO(it))
            }
    }

    override fun onAppStarted() {
        // The public state changes at once, before the buffered request is sent, about one second
        // later.
        appRunningState = Resumed
        requestSubject.onNext(appRunningState)
    }

    override fun onAppFinished() {
        appRunningState = Finished
        requestSubject.onNext(appRunningState)
    }

    override fun onAppBackgrounded() {
        appVisibilityState = Background
        requestSubject.onNext(appVisibilityState)
    }

    override fun onAppForegrounded() {
        appVisibilityState = Foreground
        requestSubject.onNext(appVisibilityState)
    }

    /**
     * Updates app visibility state when returning from another application.
     * Sends a foreground state request to the server if it differs from the last one sent.
     */
    override fun sendExternalAppWindowStateMaximized() {
        onAppForegrounded()
    }

    /**
     * Updates app visibility state when going to another application.
     * Sends a background state request to the server if it differs from the last one sent.
     */
    override fun sendExternalAppWindowStateMinimized() {
        onAppBackgrounded()
    }

    override fun toString(): String {
        return "PelvitorClientWindowStateController(appRunningState=$appRunningState, appVisibilityState=$appVisibilityState)"
    }

    companion object {
        /**
         * Used as both the throttle window and the delay, so each burst is gathered for one
         * second.
         */
        const val DEBOUNCE_TIMEOUT = 1000L
    }
}
