/*
 * Gives implementers lifecycle-guarded and delayed versions of plain functions, VoidActions and
 * ValueActions, and forwards SafeCycleNotifier registration to safeLifecycleNotifier. Every safe
 * extension ends in getSafe, which binds the wrapped function to this provider's executor and
 * drops it on destroy. The delayedBy variants build a DelayedAction owned by this provider, and a
 * fixed delay becomes a supplier that returns it.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.Cancellable
import com.dorrebex.android.base.interfaces.CancellableAction
import com.dorrebex.android.base.interfaces.CancellableConsumer
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.toConsumer
import com.dorrebex.android.toolkit.actions.DelayedAction
import eu.pelravex.android.lifecycle.SafeCycleNotifier

interface SafeLifecycleNotifierProvider : SafeCycleNotifier, DestroyNotifierProvider, LifecycleAwareExecutorProvider  {

    val safeLifecycleNotifier: SafeCycleNotifier

    val VoidAction.safe: VoidAction
        get() {
            // The VoidAction is first lifted to a function so it shares the guarded path of the
            // function overload.
            val safeFunction = { execute() }.safe
            return VoidAction { safeFunction() }
        }

    val (() -> Unit).safe: () -> Unit
        get() {
            // getSafe needs a one-argument function, so the no-arg function ignores its argument
            // and is called with null.
            val safeFunction = { _: Any? -> this() }.getSafe(this@SafeLifecycleNotifierProvider)
            return { safeFunction(null) }
        }

    val <T> ValueAction<T>.safe: ValueAction<T>
        get() {
            val safeFunction = { param: T -> execute(param) }.getSafe(this@SafeLifecycleNotifierProvider)
            return ValueAction { safeFunction(it) }
        }

    fun VoidAction.delayedBy(delayInMs: Long): CancellableAction = delayedBy { delayInMs }

    fun (() -> Unit).delayedBy(delayInMs: Long): CancellableAction = delayedBy({ delayInMs }, this)

    private fun delayedBy(delayInMs: () -> Long, action: () -> Unit): CancellableAction =
        delayedBy(delayInMs, VoidAction { action() })

    fun VoidAction.delayedBy(delayInMs: () -> Long): CancellableAction = delayedBy(delayInMs, this)

    private fun delayedBy(delayInMs: () -> Long, action: VoidAction) =
        DelayedAction(delayInMs, action, this)

    fun <T> ValueAction<T>.delayedBy(delayInMs: Long): CancellableConsumer<T> = delayedBy { delayInMs }

    fun <T> ValueAction<T>.delayedBy(delayInMs: () -> Long): CancellableConsumer<T> {
        // The delayed action reads param when it runs, so it sees whatever value the consumer
        // stored last.
        var param: T? = null
        val cancellableAction = VoidAction { execute(param as T) }.delayedBy(delayInMs)

        // The consumer stores the incoming value first, then passes it on to the delayed action's
        // consumer.
        val consumer = ValueAction<T> { param = it }.andThenConsumer(cancellableAction.toConsumer())

        // Accepting values is delegated to consumer and cancelling to cancellableAction.
        return object : CancellableConsumer<T>, ValueAction<T> by consumer, Cancellable by cancellableAction {
        }
    }

    override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) =
        safeLifecycleNotifier.registerListener(listener)

    override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) =
        safeLifecycleNotifier.unregisterListener(listener)
}
