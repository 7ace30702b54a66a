/*
 * Runs calls through an UnsafeExecutor under tags and holds each tag's latest result in a
 * PendingCallback until its action may receive it. The tag-to-callback map lives in
 * nonLifecycledObjectsCache under uniqueExecutorKeyForCache, so a registry rebuilt with the same
 * holder and key reuses the callbacks of calls still in flight; a finish event removes that entry.
 * Lifecycle start and stop switch between delivering and buffering results, and destroy detaches
 * every action. subscribe and execute may come in either order for a tag, since each creates the
 * callback when it is missing.
 */
package com.dorrebex.android.restcommunication

import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.logic.event.accept
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier

class LifecycleAwareCallRegistry<EVENT, TAG, CALL, KEY>(
    private val unsafeExecutor: UnsafeExecutor<out EVENT, CALL>,
    lifecycleNotifier: SafeCycleNotifier,
    destroyNotifier: DestroyNotifier,
    onFinishEventBus: EventSource<Unit>,
    uniqueExecutorKeyForCache: KEY,
    nonLifecycledObjectsCache: NonLifecycledHolder<KEY>,
    private val cancelCall: (CALL) -> Unit
) : TaggedCallRegistry<EVENT, TAG, CALL>,
    SafeCycleNotifier.SafeCycleListener {

    private val callbacksByTag: MutableMap<TAG, PendingCallback<EVENT, CALL>>
    /**
     * Starts paused, so results arriving before the first onSafeCycleStarted are buffered.
     */
    private var paused = true

    init {
        @Suppress("UNCHECKED_CAST")
        var map: MutableMap<TAG, PendingCallback<EVENT, CALL>>? =
            nonLifecycledObjectsCache.nonLifecycledObjects[uniqueExecutorKeyForCache] as? HashMap<TAG, PendingCallback<EVENT, CALL>>
        // A missing entry, or one that is not a HashMap, is replaced by a new empty map stored
        // under the same key.
        if (map == null) {
            map = HashMap()
            nonLifecycledObjectsCache.nonLifecycledObjects[uniqueExecutorKeyForCache] = map
        }
        callbacksByTag = map
        // After destroy, results are buffered rather than passed to a detached action, until a
        // later subscribe sets a new one.
        destroyNotifier.registerOnDestroyListener { callbacksByTag.forEach { it.value.action = null } }
        lifecycleNotifier.registerListener(this)
        onFinishEventBus.registerListener(accept()) {
            nonLifecycledObjectsCache.removeNonLifecycled(uniqueExecutorKeyForCache)
        }
    }

    override fun subscribe(tag: TAG, action: (EVENT) -> Unit) {
        val callback = getOrCreateCallback(tag, action)
        callback.action = action
        if (!paused) {
            callback.deliverPending()
        }
    }

    override fun cancel(tag: TAG) {
        val callback = callbacksByTag[tag]
        if (callback != null) {
            // The fresh callback keeps the action for the tag's next execute, while the old one,
            // stopped and without action, buffers any late result of the cancelled call instead of
            // delivering it. Errors thrown by cancelCall are ignored.
            callbacksByTag[tag] = createCallback(callback.action)
            callback.action = null
            callback.stopped = true
            runCatching { callback.call?.let(cancelCall) }
            callback.call = null
        }
    }

    override fun execute(tag: TAG, call: CALL) {
        val callback = getOrCreateCallback(tag, null)
        // Stored so that cancel can hand it to cancelCall.
        callback.call = call
        unsafeExecutor.execute(call, callback)
    }

    override fun onSafeCycleStarted() {
        paused = false
        callbacksByTag.forEach {
            it.value.stopped = false
            it.value.deliverPending()
        }
    }

    override fun onSafeCycleStopped() {
        paused = true
        callbacksByTag.forEach {
            it.value.stopped = true
        }
    }

    private fun getOrCreateCallback(tag: TAG, action: ((EVENT) -> Unit)?) =
        callbacksByTag.getOrPut(tag) {
            createCallback(action)
        }

    /**
     * A callback created while the registry is paused starts stopped and buffers its first result.
     */
    private fun createCallback(action: ((EVENT) -> Unit)?) = PendingCallback<EVENT, CALL>(
        action,
        paused
    )

    class PendingCallback<EVENT, CALL>(
        var action: ((EVENT) -> Unit)?,
        var stopped: Boolean
    ) : (EVENT) -> Unit {
        private var pendingEvent: EVENT? = null
        var call: CALL? = null

        // A new event replaces a buffered one: after two results arrive while stopped, only the
        // second is delivered on start.
        override fun invoke(event: EVENT) {
            pendingEvent = null
            if (!stopped && action != null) {
                action!!.invoke(event)
            } else {
                pendingEvent = event
            }
        }

        fun deliverPending() {
            // A buffered null event is never delivered.
            if (pendingEvent != null && action != null) {
                val event: EVENT = pendingEvent!!
                pendingEvent = null
                action!!.invoke(event)
            }
        }
    }
}
