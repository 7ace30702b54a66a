@file:JvmName("FinishNotifierKt")

package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.toolkit.events.registerListener

/**
 * Extension function for [FinishNotifier] objects which registers given [action] to be executed whenever the component notifies
 * the listeners about the finish.
 */
fun FinishNotifier.onFinish(action: () -> Unit) {
    // The action runs on every finish notification, not only the first; nothing here unregisters
    // it.
    onFinishEventBus.registerListener(action)
}
