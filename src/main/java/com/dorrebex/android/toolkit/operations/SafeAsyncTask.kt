/*
 * Runs a background job on a given executor and hands its result, on the main thread, to a
 * callback, but only while the attached lifecycle component is started. If no started component
 * with a callback is present when the job ends, the result is stored and delivered later, when a
 * component registers or starts again. Each task sits in a static map by its unique key from
 * execution until delivery, so a recreated component can find it and attach through
 * registerForTask. The inner LifecycleCallback follows start, stop, destroy and finish events, and
 * the status moves from PENDING to RUNNING to FINISHED.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.toolkit.events.registerListener
import com.dorrebex.android.toolkit.events.unregisterListener
import com.dorrebex.android.toolkit.lifecycle.FinishableSafeLifecycleNotifierProvider
import com.dorrebex.android.toolkit.view.mainThreadExecutor
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import java.util.concurrent.Executor

/**
 * Executing a second task with the same uniqueKey overwrites the first task's entry in
 * CURRENT_TASKS.
 */
internal class SafeAsyncTask<Result>(
    private val uniqueKey: String,
    internal var lifecycledComponent: FinishableSafeLifecycleNotifierProvider?,
    internal var callback: ((Result) -> Unit)?,
    private val backgroundJob: () -> Result
) {

    private var status = Status.PENDING
    private var result: Result? = null
    /**
     * One listener instance is used for every registration, so the same object can later be
     * unregistered.
     */
    private val lifecycleCallback = LifecycleCallback()

    init {
        // Subscribes to the component given at construction; does nothing when it is null.
        registerOnLifecycle()
    }

    private fun onPreExecute() {
        // From here the task can be looked up by key until its result is delivered or a finish
        // event removes it.
        CURRENT_TASKS[uniqueKey] = this

    }

    private fun doInBackground(): Result = backgroundJob()

    private fun onResult(result: Result, callback: (Result) -> Unit) {
        // The entry is removed and the lifecycle listeners are dropped before the callback runs,
        // so a later lookup by key no longer finds this task.
        CURRENT_TASKS.remove(uniqueKey)
        unregisterFromLifecycle()
        callback(result)
    }

    private fun onPostExecute(result: Result) {
        // After onDestroy has cleared the callback, or while the component is stopped, the else
        // branch runs instead.
        if (callback != null && lifecycleCallback.started) {
            onResult(result, callback!!)
        } else {
            // Kept until a started component registers a callback
            this.result = result;
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun callResult(callback: (Result) -> Unit) {
        // The field is nullable, so the stored value is cast back to Result; callers reach this
        // only once status is FINISHED.
        onResult(result as Result, callback)
    }

    fun executeOnExecutor(executor: Executor) {
        // Set on the calling thread before submission, so isRunning reports true at once.
        status = Status.RUNNING
        onPreExecute()
        executor.execute {
            try {
                val result = doInBackground()
                mainThreadExecutor.execute {
                    // On success, FINISHED is set in the same main-thread block that delivers or
                    // stores the result.
                    status = Status.FINISHED
                    onPostExecute(result)
                }
            } catch (e: Throwable) {
                // On failure the status still becomes FINISHED and the throwable propagates on the
                // executor's thread; no result is stored or delivered.
                status = Status.FINISHED
                throw e
            }
        }
    }

    /**
     * Moves the task to a new component and callback. It unregisters from the old component first,
     * so that component's events stop reaching this task.
     */
    fun register(
        callback: (Result) -> Unit,
        lifecycledComponent: FinishableSafeLifecycleNotifierProvider
    ) {
        unregisterFromLifecycle()
        this.lifecycledComponent = lifecycledComponent
        this.callback = callback
        registerOnLifecycle()
        // If the new component is not started yet, delivery waits for onSafeCycleStarted.
        if (status == Status.FINISHED && lifecycleCallback.started) {
            callResult(callback)
        }
    }

    private fun registerOnLifecycle() {
        // Subscribes to destroy, safe-cycle start and stop, and the finish event bus.
        lifecycledComponent?.apply {
            destroyNotifier.registerOnDestroyListener(lifecycleCallback)
            registerListener(lifecycleCallback)
            this.onFinishEventBus.registerListener(lifecycleCallback)
        }
    }

    private fun unregisterFromLifecycle() {
        lifecycledComponent?.apply {
            unregisterListener(lifecycleCallback)
            destroyNotifier.unregisterOnDestroyListener(lifecycleCallback)
            this.onFinishEventBus.unregisterListener(lifecycleCallback)
        }
    }

    private inner class LifecycleCallback : DestroyNotifier.DestroyListener, SafeCycleNotifier.SafeCycleListener,
        EventListener<Any> {

        var started = false

        /**
         * Drops the component and callback but keeps the task in CURRENT_TASKS, so another
         * component can still register for it by key.
         */
        override fun onDestroy() {
            lifecycledComponent = null
            callback = null
        }

        /**
         * A finish event also removes the task from the map, so registerForTask no longer finds
         * it; the background job keeps running.
         */
        override fun onEvent(event: Any) {
            onDestroy()
            CURRENT_TASKS.remove(uniqueKey)
        }

        override fun onSafeCycleStarted() {
            started = true
            // Delivers a result that finished while the component was stopped.
            if (status == Status.FINISHED) {
                callback?.also {
                    callResult(it)
                }
            }
        }

        override fun onSafeCycleStopped() {
            started = false
        }
    }

    companion object {

        // Running tasks and finished ones still waiting for a callback, by unique key
        internal val CURRENT_TASKS = HashMap<String, SafeAsyncTask<*>>()

        internal fun getTask(uniqueTaskKey: String): SafeAsyncTask<*>? {
            return CURRENT_TASKS[uniqueTaskKey]
        }

        /**
         * An unknown key gives false, because null never equals FINISHED.
         */
        infix fun isFinishedAndWaitsForCallback(uniqueTaskKey: String) =
            getTask(uniqueTaskKey)?.status == Status.FINISHED

        infix fun isRunning(uniqueTaskKey: String) =
            getTask(uniqueTaskKey)?.status == Status.RUNNING

        fun <Result> registerForTask(uniqueTaskKey: String,
                                     lifecycledComponent: FinishableSafeLifecycleNotifierProvider,
                                     callback: (Result) -> Unit) {
            // Because of erasure the cast checks only SafeAsyncTask, not Result, so callers must
            // use the task's own Result type; an unknown key does nothing.
            @Suppress("UNCHECKED_CAST")
            val task: SafeAsyncTask<Result>? = getTask(uniqueTaskKey) as? SafeAsyncTask<Result>
            task?.register(callback, lifecycledComponent)
        }
    }

    private enum class Status {
        PENDING, RUNNING, FINISHED
    }
}
