/*
 * Runs callbacks.handle with startExtras when the filter accepts needExtras, and otherwise runs
 * the given action directly.
 */
package com.calnono.one.domain.observer

class ObserverDispatcher {

    suspend fun dispatch(
        callbacks: ObserverCallbacks,
        needExtras: Any? = null,
        startExtras: Any? = null,
        action: (suspend () -> Unit)? = null
    ) {
        // A null filter is treated the same as a filter that returns false.
        if (callbacks.filter?.invoke(needExtras) == true) {
            // The action is passed on, so handle decides whether and when it runs.
            callbacks.handle(startExtras, action)
        } else {
            // Se não for tratado, executa o fluxo original imediatamente
            action?.invoke()
        }
    }
}
