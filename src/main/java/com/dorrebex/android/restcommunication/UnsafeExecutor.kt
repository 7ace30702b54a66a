/*
 * Runs a task and reports its events to the given action.
 */
package com.dorrebex.android.restcommunication

interface UnsafeExecutor<EVENT, TASK> {
    fun execute(call: TASK, action: (EVENT) -> Unit)
}
