/*
 * Helpers for subscribing to lifecycle events. Predefined filters each select one LifecycleEvent,
 * and LifecycleNotifier extensions register lambdas or VoidAction callbacks on its lifecycleBus
 * through those filters. State queries read only lastLifecycleEvent and treat later states as
 * implying earlier ones. SafeCycleNotifier extensions wrap callbacks in
 * SimpleSafeLifecycleListener or schedule them through DelayedAction. Lambda overloads wrap the
 * lambda in a VoidAction and forward to the VoidAction overload.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.nullAction
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.actions.DelayedAction
import com.dorrebex.android.toolkit.events.registerListener
import com.dorrebex.android.toolkit.events.registerOneShotListener
import eu.pelravex.android.lifecycle.DestroyDispatcher
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.LifecycleEvent
import eu.pelravex.android.lifecycle.SafeCycleNotifier

/**
 * Each of these filters passes only the one matching LifecycleEvent; the registration helpers
 * below use them.
 */
@JvmField
val DESTROY: EventFilter<LifecycleEvent> = EventFilter { it == LifecycleEvent.DESTROY }

@JvmField
val STOP: EventFilter<LifecycleEvent> = EventFilter { it == LifecycleEvent.STOP }

@JvmField
val RESUME: EventFilter<LifecycleEvent> = EventFilter { it == LifecycleEvent.RESUME }

@JvmField
val PAUSE: EventFilter<LifecycleEvent> = EventFilter { it == LifecycleEvent.PAUSE }

@JvmField
val ACTIVITY_CREATED: EventFilter<LifecycleEvent> = EventFilter { it == LifecycleEvent.ACTIVITY_CREATED }

@JvmField
val START: EventFilter<LifecycleEvent> = EventFilter { it == LifecycleEvent.START }

/**
 * The lambda is marked crossinline because it runs later inside a VoidAction, not during this
 * call.
 */
inline fun LifecycleNotifier.onActivityCreated(crossinline action: () -> Unit) =
        onActivityCreated(VoidAction {
            action()
        })

inline fun LifecycleNotifier.onPause(crossinline action: () -> Unit) =
        onPause(VoidAction { action() })

inline fun LifecycleNotifier.onPause(action: VoidAction) {
    lifecycleBus.registerListener(PAUSE, action)
}

inline fun LifecycleNotifier.onPauseOneShot(crossinline action: () -> Unit) =
        onPauseOneShot(VoidAction { action() })

inline fun LifecycleNotifier.onActivityCreated(action: VoidAction) {
    lifecycleBus.registerListener(ACTIVITY_CREATED, action)
}

inline fun LifecycleNotifier.onPauseOneShot(action: VoidAction) {
    lifecycleBus.registerOneShotListener(PAUSE, action)
}

inline fun LifecycleNotifier.onResume(action: VoidAction) {
    lifecycleBus.registerListener(RESUME, action)
}

inline fun LifecycleNotifier.onResume(crossinline action: () -> Unit) = onResume(VoidAction { action() })

/**
 * The value-taking action is adapted through nullAction and then registered through the VoidAction
 * overload.
 */
inline fun LifecycleNotifier.onResume(action: ValueAction<Any?>) = onResume(action.nullAction())

/**
 * Returns this notifier when it already implements DestroyNotifier. Otherwise it builds a
 * DestroyDispatcher and forwards DESTROY events from the bus to it, so each such call adds a new
 * dispatcher and another listener.
 */
inline fun LifecycleNotifier.getOrCreateDestroyNotifier(): DestroyNotifier =
        if (this is DestroyNotifier) {
            this
        } else {
            val delegateNotifierDispatcher = DestroyDispatcher()
            lifecycleBus.registerListener(DESTROY) { delegateNotifierDispatcher.onDestroy() }
            delegateNotifierDispatcher
        }

/**
 * Because only the last event is checked, ACTIVITY_CREATED also reports true after START or
 * RESUME. After PAUSE, STOP or DESTROY, all three queries return false.
 */
inline fun LifecycleNotifier.isActivityCreated(): Boolean = lastLifecycleEvent === LifecycleEvent.ACTIVITY_CREATED || isStarted()

inline fun LifecycleNotifier.isStarted(): Boolean = lastLifecycleEvent === LifecycleEvent.START || isResumed()

inline fun LifecycleNotifier.isResumed(): Boolean = lastLifecycleEvent === LifecycleEvent.RESUME

inline fun LifecycleNotifier.onStart(crossinline action: () -> Unit) =
        lifecycleBus.registerListener(START, VoidAction { action() })

inline fun LifecycleNotifier.onStop(crossinline action: () -> Unit) =
        lifecycleBus.registerListener(STOP, VoidAction { action() })

inline fun LifecycleNotifier.onDestroy(crossinline action: () -> Unit) =
        lifecycleBus.registerListener(DESTROY) { action() }

/**
 * The call resolves to the lambda post below, which goes to postDelayed with a zero delay.
 */
fun SafeCycleNotifier.post(action: VoidAction) = post { action.execute() }

fun SafeCycleNotifier.registerListener(onStarted: VoidAction, onStopped: VoidAction) {
    registerListener(SimpleSafeLifecycleListener(onStarted, onStopped))
}

/**
 * The started callback is an empty action. The listener is returned so the caller can keep a
 * handle on it.
 */
fun SafeCycleNotifier.registerOnCycleStopped(listener: VoidAction): SafeCycleNotifier.SafeCycleListener {
    val safeCycleListener = SimpleSafeLifecycleListener(VoidAction { }, listener)
    registerListener(safeCycleListener)
    return safeCycleListener
}

fun SafeCycleNotifier.registerOnCycleStarted(listener: VoidAction) =
        registerListener(SimpleSafeLifecycleListener(listener))

/**
 * The delay is passed to DelayedAction as a supplier lambda, together with this notifier, and
 * execute is called at once.
 */
fun SafeCycleNotifier.postDelayed(delayInMs: Long, action: () -> Unit) =
        DelayedAction({ delayInMs }, { action() }, this).execute()

fun SafeCycleNotifier.post(action: () -> Unit) = postDelayed(0, action)

fun SafeCycleNotifier.registerListener(onStarted: () -> Unit, onStopped: () -> Unit) =
        registerListener(VoidAction { onStarted() }, VoidAction { onStopped() })

fun SafeCycleNotifier.registerOnCycleStopped(listener: () -> Unit) = registerOnCycleStopped(VoidAction { listener() })

fun SafeCycleNotifier.registerOnCycleStarted(listener: () -> Unit) = registerOnCycleStarted(VoidAction { listener() })

fun LifecycleNotifier.toSafeNotifier(): SafeCycleNotifier = SimpleSafeLifecycleNotifier(this)

/**
 * Subscribes the listener to a parent bus through a LifecycleAwareBus tied to this provider's safe
 * notifier and destroy notifier. The filter defaults to accepting every event.
 */
fun <E : Any> SafeLifecycleNotifierProvider.registerInParentBus(parentBus: EventSource<E>,
                                                                listener: (E) -> Unit,
                                                                filter: (E) -> Boolean = { true }) =
        setupSafeEventListener(safeLifecycleNotifier, parentBus, { listener(it) }, { event -> filter(event) }, destroyNotifier)

/**
 * PublishedApi lets public inline code call this internal function. It creates a LifecycleAwareBus
 * registered in the given bus, then attaches the filtered listener to it.
 */
@PublishedApi
internal fun <E : Any> setupSafeEventListener(safeLifecycleNotifier: SafeCycleNotifier,
                                              eventBusToRegister: EventSource<E>, eventListener: EventListener<in E>,
                                              filter: EventFilter<in E>, lifecycleNotifier: DestroyNotifier) =
        LifecycleAwareBus.createRegisteredInBus(eventBusToRegister, safeLifecycleNotifier, lifecycleNotifier)
                .registerListener(filter, eventListener)
