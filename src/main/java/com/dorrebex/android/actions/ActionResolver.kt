package com.dorrebex.android.actions

/**
 * Works out the result of an [ActionCaller]. The provider attaches the callback (and its helper,
 * the object the action runs for) first, then calls [execute]; the resolver hands the result to the
 * callback, at once or later. [onDestroy] is called once the result was delivered or the host is
 * gone.
 */
interface ActionResolver<CALLER : ActionCaller<*>, RESULT, HELPER> {

    fun attach(callback: ActionCallback<RESULT>, helper: HELPER?)

    fun execute(caller: CALLER)

    fun onDestroy() {}

    /**
     * The provider names the resolver before attach; the name also keys its nested provider.
     */
    fun setName(name: String?) {}

    /**
     * Executions with equal non-null keys run once: a later one waits for the running one's
     * result. Null means the execution is never shared.
     */
    fun getExecutionKey(): Any? = null
}
