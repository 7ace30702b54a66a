/*
 * Wires a CountDownTimerAction from a receiver supplying saved value holders, a safe lifecycle
 * notifier and a clock: the count holder starts at initialCount, the stop-time holder gets no
 * initial value, and time comes from clock.millis(). The shorter constructor is used, so ticks use
 * DEFAULT_TICK_INTERVAL.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.date.javatime.ClockProvider
import com.dorrebex.android.toolkit.lifecycle.SafeLifecycleNotifierProvider
import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactory
import com.dorrebex.android.toolkit.lifecycle.savedValueHolder

inline fun <reified T> T.createCountDownTimerAction(initialCount: Int, crossinline onTick: (Int) -> Unit, crossinline onFinish: () -> Unit): CountDownTimerAction
        where T : SafeLifecycleNotifierProvider, T : SavedValueHolderFactory, T : ClockProvider =
        CountDownTimerAction(
                initialCount,
                savedValueHolder(initialCount),
                savedValueHolder(),
                ValueAction { onTick(it) },
                VoidAction { onFinish() },
                safeLifecycleNotifier,
                { clock.millis() }
        )
