package com.dorrebex.android.actions

/**
 * Receives the result of one action execution from its [ActionResolver].
 */
fun interface ActionCallback<RESULT> {
    fun onResult(result: RESULT)
}
