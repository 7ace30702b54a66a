package com.dorrebex.android.actions.impl

import com.dorrebex.android.actions.ActionCallback
import com.dorrebex.android.actions.ActionCaller
import com.dorrebex.android.actions.ActionResolver

/**
 * Resolves an action at once: [execute] works the result out of the caller with [result] and
 * hands it to the attached callback. With [cached] the result is worked out once and the same
 * value is handed out on every later execution of this resolver.
 */
open class ImmediateResultActionResolver<CALLER : ActionCaller<*>, RESULT, HELPER>(
    private val cached: Boolean = false,
    private val result: (CALLER) -> RESULT?,
) : ActionResolver<CALLER, RESULT, HELPER> {

    private var callback: ActionCallback<RESULT>? = null
    private var resolved = false
    private var cachedResult: RESULT? = null

    override fun attach(callback: ActionCallback<RESULT>, helper: HELPER?) {
        this.callback = callback
    }

    override fun execute(caller: CALLER) {
        val value = if (cached && resolved) {
            cachedResult
        } else {
            result(caller).also {
                cachedResult = it
                resolved = true
            }
        }
        @Suppress("UNCHECKED_CAST")
        callback?.onResult(value as RESULT)
    }

    override fun onDestroy() {
        callback = null
    }
}
