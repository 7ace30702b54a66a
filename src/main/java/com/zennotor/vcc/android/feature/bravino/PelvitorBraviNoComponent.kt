/*
 * Holds the recording on/off state and turns two event streams into listener callbacks once
 * subscribeEvents has run; both streams are handled on the Android main thread. A switch event
 * asks recording listeners for start or stop permission, or reports an error. A state event
 * updates the cached state and pushes the resolved state to every state listener. Until a Start or
 * Stop state event arrives, the state falls back to the configured interaction mode and then to
 * OFF.
 */
package com.zennotor.vcc.android.feature.bravino

import injection.config.AppScope
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import app.recording.BraviNoStateEvent
import app.recording.BraviNoSwitchEvent
import com.zennotor.vcc.android.rest.BraviNoStatus
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IBraviNoService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import app.bravino.BraviNoListener
import app.bravino.BraviNoStateListener

import timber.log.Timber

@AppScope
class PelvitorBraviNoComponent(
    private val switchEvents: Observable<BraviNoSwitchEvent>,
    private val stateEvents: Observable<BraviNoStateEvent>,
    private val recordingService: IBraviNoService,
    private val configProvider: IClientApplicationConfigurationProvider,
) :
    BraviNoManager {
    /**
     * Stays null until a state event carries Start or Stop, and while it is null getRecordingState
     * derives the value from configuration.
     */
    private var state: BraviNoState? = null
    private val logTag = "[LiSeReCo]"
    override val disposables = CompositeDisposable()
    /**
     * An ArrayList keeps duplicates, so a listener attached twice is called twice, and each detach
     * removes only one occurrence.
     */
    private val listeners = ArrayList<BraviNoListener>()
    private val stateListeners = ArrayList<BraviNoStateListener>()

    private fun notifyRecordingError() {
        listeners.forEach { it.onBraviNoError() }
    }

    private fun onBraviNoStateEventReceived(event: BraviNoStateEvent) {
        // Statuses other than Start and Stop leave the state unchanged, but state listeners are
        // still notified below with the current value.
        when (event.data.status) {
            BraviNoStatus.Start -> state = BraviNoState.ON
            BraviNoStatus.Stop -> state = BraviNoState.OFF
            else -> Unit
        }
        stateListeners.forEach { it.onBraviNoStateChanged(getRecordingState()) }
    }

    private fun onBraviNoSwitchEventReceived(event: BraviNoSwitchEvent) {
        Timber.d("$logTag onBraviNoSwitchEventReceived:$event")
        // Any status other than Start and Stop is reported to recording listeners as an error.
        when (event.data.status) {
            BraviNoStatus.Start -> listeners.forEach { it.onAskBraviNoStartPermission() }
            BraviNoStatus.Stop -> listeners.forEach { it.onAskBraviNoStopPermission() }
            else -> notifyRecordingError()
        }
    }

    override fun removeStateListener(listener: BraviNoStateListener) {
        stateListeners.remove(listener)
    }

    override fun getRecordingState(): BraviNoState {
        // For example, with no state event yet and the mode RecordFromStartDisengaged the result
        // is OFF, and with no configured mode it is also OFF.
        return state ?: configProvider.recordAudioVideoInteractionMode?.let {
            BraviNoState.fromInteraction(
                it
            )
        } ?: BraviNoState.OFF
    }

    override fun attachRecordingListener(listener: BraviNoListener) {
        Timber.d("$logTag attachBraviNoListener:$listener")
        listeners.add(listener)
    }

    override fun detachRecordingListener(listener: BraviNoListener) {
        Timber.d("$logTag detachBraviNoListener:$listener")
        listeners.remove(listener)
    }

    /**
     * Each call creates new subscriptions, so calling it twice without disposing the first ones
     * handles every event twice.
     */
    override fun subscribeEvents() {
        Timber.d("$logTag subscribeEvents")
        (
            switchEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithDefaults(onNext = ::onBraviNoSwitchEventReceived)
        ).collect()
        (
            stateEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithDefaults(onNext = ::onBraviNoStateEventReceived)
        ).collect()
    }

    override fun addStateListener(listener: BraviNoStateListener) {
        stateListeners.add(listener)
    }
}
