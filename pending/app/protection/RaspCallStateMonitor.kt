/*
 * Tracks the call state read from the AudioStateReader and reports each change to RaspEventHandler
 * listeners. handleState either persists a detection at once or stores it as lastState and posts a
 * delayed refresh message on a private HandlerThread. checkState reads the state again and keeps
 * rescheduling while it matches lastState, up to maxRetries, then persists. persistState notifies
 * listeners only when the detection differs from the stored last call state, and start() attaches
 * callbacks to whichever detectors are supported.
 */
package app.protection

import android.content.Context
import android.os.HandlerThread
import app.rasp.detection.RaspManager
import com.braladex.android.rasp.ActiveCallDetection
import com.braladex.android.rasp.CallState

class RaspCallStateMonitor(context : Context, private val settings: AudioStateReader, private val hookManager: AudioCaptureDetector, private val secondaryHook: CellularMonitor, private val storage: AppState) {

    companion object {
        private val logger = ConfigNode("ACI", RaspManager.tag)

        /**
         * With maxRetries at 100, a state that stays the same is rescheduled 100 times, at least
         * about 2 s in total, before it is persisted.
         */
        private const val delayMs = 20L

        const val refreshMessage = 1

        private const val maxRetries = 100
    }

    private fun checkState() {
        val detection = currentState()
        logger.d("Checking new Active Call detection: $detection against last persisted: $lastState.")
        // The increment runs only when the state matches, and after the comparison: counts 0
        // through 99 reschedule, and the 101st matching check persists. A state that differs is
        // persisted at once.
        if (detection == lastState && retryCount++ < maxRetries) {
            handleState(detection, true)
        } else {
            retryCount = 0
            lastState = null
            persistState(detection)
        }
    }

    fun handleState(detection : ActiveCallDetection, schedule : Boolean = false) {
        synchronized(this) {
            // Scheduling keeps only the newest detection, because pending refresh messages are
            // removed before a new one is posted.
            if (schedule) {
                lastState = detection
                handler.removeMessages(refreshMessage)
                handler.sendEmptyMessageDelayed(refreshMessage, delayMs)
            } else {
                persistState(detection)
            }
        }
    }

    private var retryCount : Int = 0

    private fun currentState(): ActiveCallDetection {

        val state = settings.callState

        val detection = ActiveCallDetection(state)
        logger.d("Current Active Call detection: $detection.")
        return detection
    }

    private var lastState: ActiveCallDetection? = null

    fun addListener(listener: RaspEventHandler) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    @Synchronized
    private fun persistState(detection: ActiveCallDetection) {
        // A stored value that CallState.fromInt cannot map counts as UNKNOWN, so a detection equal
        // to ActiveCallDetection(UNKNOWN) is then neither stored nor reported.
        val lastState = CallState.fromInt(storage.store.getLastCallState()) ?: CallState.UNKNOWN
        if (ActiveCallDetection(lastState) == detection) {
            logger.d("Detection not persisted, callstate is the same.")
            return
        }
        storage.store.putLastCallState(detection.callState.idx)
        // Listeners run while both this monitor's lock and the listeners lock are held.
        notifyListeners(detection)
    }

    @Synchronized
    fun start() {
        // Each detector is attached only when it is supported, so both, one or neither may run.
        if (AudioCaptureDetector.isSupported()) {
            hookManager.setListener(primaryCallback)
            hookManager.start()
        }
        if (CellularMonitor.isSupportedVersion()) {
            secondaryHook.setListener(secondaryCallback)
            secondaryHook.start()
        }
    }

    private val listeners = mutableSetOf<RaspEventHandler>()

    private fun notifyListeners(detection: ActiveCallDetection) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onRaspEvent(detection)
            }
        }
    }

    val pollRunnable = Runnable {
        checkState()
    }

    /**
     * Starts a dedicated HandlerThread during construction; the delayed refresh messages are
     * handled on its looper.
     */
    private val handler: ScheduleHandler = run {
        val thread = HandlerThread("HT-ACI")
        thread.start()
        ScheduleHandler(this, thread.looper)
    }

    private val primaryCallback = CallStateObserver(this)

    private val secondaryCallback = CallbackAdapter(this)
}
