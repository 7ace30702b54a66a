package com.dorrebex.android.actions

/**
 * Builds the [ActionResolver] for one action of class [callerClass], registered under
 * [instanceTag], for the given helper.
 */
interface ActionResolverFactory<CALLER : ActionCaller<RESULT>, RESULT> {

    @Throws(Exception::class)
    fun <HELPER> createResolver(
        callerClass: Class<CALLER>,
        instanceTag: String?,
        helper: HELPER?,
        callback: ActionCallback<RESULT>?,
    ): ActionResolver<CALLER, RESULT, HELPER>
}
