package pfm.signal

import injection.config.AppScope
import java.util.Observable
import java.util.Observer
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App-scoped hub for product signals. State starts Active, and reset switches it to Idle; no
 * method here sets it back to Active. publishSignal appends each signal to one accumulated
 * PfmProcessSignal, re-emits that same object on a replaying SharedFlow, and passes the single
 * signal to java.util.Observable observers. Observers are recorded both in the public list and in
 * Observable's own registry.
 */
@AppScope
class PfmProductStore @Inject constructor() : Observable() {
    private val mutableState: MutableStateFlow<PfmProductState> = MutableStateFlow(PfmProductState.Active)
    val state: StateFlow<PfmProductState> = mutableState.asStateFlow()

    /**
     * Replay 1 gives late collectors the latest accumulated snapshot. With no extra buffer,
     * DROP_LATEST discards a new value instead of waiting when a slow collector still holds the
     * single slot.
     */
    private val signalChannel: MutableSharedFlow<PfmProcessSignal> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    val signals: SharedFlow<PfmProcessSignal> = signalChannel.asSharedFlow()

    /**
     * The same mutable object is emitted every time, so collectors holding an earlier emission see
     * it keep growing.
     */
    private var currentSignals: PfmProcessSignal = PfmProcessSignal()

    private var productFlags: MutableMap<String, Boolean> = mutableMapOf()

    var observers: MutableList<Observer> = mutableListOf()

    @Synchronized
    fun registerObserver(observer: Observer) {
        // Observable.addObserver also skips an observer it already holds, so a repeated
        // registration is harmless in both places.
        if (!observers.contains(observer)) observers.add(observer)
        addObserver(observer)
    }

    fun unregisterAll() {
        // Only observers recorded in this list are removed from Observable's registry.
        for (obs in observers) deleteObserver(obs)
        observers.clear()
    }

    fun isIdle(): Boolean = mutableState.value is PfmProductState.Idle

    /** True until reset: the product signals are still being processed. */
    fun isProcessing(): Boolean = !isIdle()

    fun isProductEnabled(productId: String?): Boolean {
        if (productId == null) return false
        // Null and unknown ids both yield false.
        return productFlags[productId] ?: false
    }

    fun reset() {
        mutableState.value = PfmProductState.Idle
        // Without setChanged, notifyObservers returns without calling any observer.
        setChanged()
        notifyObservers(PfmProductState.Idle)
    }

    @Synchronized
    fun publishSignal(pfmProductSignal: PfmSignal) {
        when (pfmProductSignal) {
            is PfmCardSignal -> currentSignals.pfmCardSignals.add(pfmProductSignal)
            is PfmAccountSignal -> currentSignals.pfmAccountSignal.add(pfmProductSignal)
        }
        // The result of tryEmit is ignored, so a dropped emission goes unnoticed. Observers are
        // notified regardless.
        signalChannel.tryEmit(currentSignals)
        setChanged()
        notifyObservers(pfmProductSignal)
    }
}
