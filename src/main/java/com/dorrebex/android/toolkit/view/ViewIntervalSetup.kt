/*
 * Runs an action on a view after a fixed interval, once or repeatedly, bound to a lifecycle
 * notifier wrapped for that view. The timer is started on every cycle start. While the cycle is
 * started, any event on the restart bus calls cancelAndRun on the timer. Repetition works because
 * the finish callback runs a lazy placeholder that can point back at the timer itself.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.base.interfaces.andThenAction
import com.dorrebex.android.base.interfaces.cancelAndRun
import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.actions.DelayedAction
import com.dorrebex.android.toolkit.actions.LazyAction
import com.dorrebex.android.toolkit.date.secondsToMs
import com.dorrebex.android.toolkit.lifecycle.SafeViewLifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.registerOnCycleStarted
import com.dorrebex.android.toolkit.lifecycle.registerOnCycleStopped
import eu.pelravex.android.lifecycle.SafeCycleNotifier

internal class ViewIntervalSetup<V : View>(private val intervalInSec: Long,
                                           private val scheduledAction: ValueAction<in V>,
                                           private val runRepeatedly: Boolean,
                                           private val lifecycleNotifier: SafeCycleNotifier,
                                           private val restartScheduleEventBus: EventSource<Unit> =
                                                    SimpleEventDispatcher()) : ValueAction<V> {

        override fun execute(view: V) {
                // Created first because the timer's finish callback must refer to the timer before
                // the timer exists.
                val lazyTimerAction = LazyAction()
                val safeViewLifecycleNotifier = SafeViewLifecycleNotifier(view, lifecycleNotifier)

                // The delay is intervalInSec converted with secondsToMs. On finish, the timer runs
                // scheduledAction on this view, then whatever lazyTimerAction holds.
                val timerAction = DelayedAction(
                        delayInMillis = { intervalInSec.secondsToMs() },
                        onFinishCallback = scheduledAction.actionWith(view).andThenAction(lazyTimerAction),
                        lifecycleNotifier = safeViewLifecycleNotifier
                )
                // This closes the loop: each finish restarts the same timer, giving one run per
                // interval. Without it the action runs once per cycle start.
                if (runRepeatedly) {
                        lazyTimerAction.setRealAction(timerAction)
                }
                val restartEventListener = EventListener<Unit> { timerAction.cancelAndRun() }
                // The restart listener is only registered between cycle start and stop, so restart
                // events sent while stopped are not received.
                safeViewLifecycleNotifier.registerOnCycleStarted {
                        restartScheduleEventBus.registerListener(AcceptAllFilter(), restartEventListener)
                }
                safeViewLifecycleNotifier.registerOnCycleStopped {
                        restartScheduleEventBus.unregisterListener(AcceptAllFilter(), restartEventListener)
                }
                // Registered after the restart-listener hooks, so the timer is started each time
                // the cycle starts.
                safeViewLifecycleNotifier.registerOnCycleStarted(timerAction)
        }
}
