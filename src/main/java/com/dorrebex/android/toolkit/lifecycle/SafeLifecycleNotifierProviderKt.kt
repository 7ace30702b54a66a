/*
 * Supplies the function-level guard used by the safe extensions, and a shortcut that registers
 * start and stop callbacks on the provider's notifier.
 */
package com.dorrebex.android.toolkit.lifecycle

/**
 * The executor is read once, at wrap time. Once the destroy listener clears both captured
 * references, the returned function does nothing.
 */
fun <T> ((T) -> Unit).getSafe(safeLifecycleNotifierProvider: SafeLifecycleNotifierProvider): (T) -> Unit {
    var thisFun: ((T) -> Unit)? = this
    var executor: LifecycleAwareExecutor? = safeLifecycleNotifierProvider.lifecycleAwareExecutor
    safeLifecycleNotifierProvider.destroyNotifier.registerOnDestroyListener {
        thisFun = null
        executor = null
    }

    return { param ->
        executor?.let { currentExecutor ->
            thisFun?.let { function -> currentExecutor.execute { function(param) } }
        }
    }
}

fun SafeLifecycleNotifierProvider.onSafeCycle(onStarted: () -> Unit, onStopped: () -> Unit) {
    safeLifecycleNotifier.registerListener(onStarted, onStopped)
}
