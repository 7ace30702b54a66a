/*
 * Relays on-screen debug events from an injected Rx stream to registered video-quality listeners.
 * initialize() subscribes to the stream, and each event's debug info is pushed to every attached
 * listener on the Android main thread. dispose() ends the subscription and drops all listeners.
 */
package com.zennotor.vcc.business.onscreendebug

import injection.config.AppScope
import app.events3.OnScreenDebugEvent
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.GeneralScreenDebugInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AppScope
class PelvitorScreenDebugManager(private val eventStream: Observable<OnScreenDebugEvent>) : ScreenDebugManager {

    /**
     * A set, so attaching the same listener twice still notifies it only once per event.
     */
    private val listeners = mutableSetOf<ScreenDebugManager.VideoQualityListener>()
    private val disposables = CompositeDisposable()

    private fun subscribeEvents() {
        disposables.add(
            eventStream.observeOn(AndroidSchedulers.mainThread()).subscribeWithDefaults {
                TraceLog.trace("OnScreenDebugEvent called:%s", it.toString())
                notifyListeners(it.generalScreenDebugInfo)
            }
        )
    }

    private fun notifyListeners(generalScreenDebugInfo: GeneralScreenDebugInfo?) {
        TraceLog.trace("OnScreenDebug onScreenDebugChange, listeners: $listeners")
        listeners.forEach { listener ->
            generalScreenDebugInfo?.let { listener.onScreenDebugInfoUpdated(it) }
        }
    }

    override fun attachVideoQualityListener(listener: ScreenDebugManager.VideoQualityListener) {
        listeners.add(listener)
    }

    override fun detachVideoQualityListener(listener: ScreenDebugManager.VideoQualityListener) {
        listeners.remove(listener)
    }

    override fun dispose() {
        // A disposed CompositeDisposable disposes anything added later at once, so calling
        // initialize() after this yields no events.
        disposables.dispose()
        listeners.clear()
    }

    override fun initialize() {
        // Each call adds one more subscription, so initializing twice makes listeners receive
        // every event twice.
        subscribeEvents()
    }
}
