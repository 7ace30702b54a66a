/*
 * Builds resolver factories that compute the result from a lambda run on the caller. The returned
 * factory ignores the caller class, tag, helper and callback it receives.
 */
package com.dorrebex.android.actions.impl

import com.dorrebex.android.actions.ActionCallback
import com.dorrebex.android.actions.ActionResolver
import com.dorrebex.android.actions.ActionResolverFactory
import com.dorrebex.android.actions.ActionCaller

object ActionResolvers {

    /**
     * Creates action resolver factory that always resolves action immediately by executing [resultProvider]
     */
    @JvmStatic
    fun <CALLER : ActionCaller<RESULT>, RESULT> create(
        cached: Boolean = false,
        resultProvider: CALLER.() -> RESULT,
    ): ActionResolverFactory<CALLER, RESULT> {
        return object : ActionResolverFactory<CALLER, RESULT> {
            override fun <HELPER> createResolver(
                callerClass: Class<CALLER>,
                instanceTag: String?,
                helper: HELPER?,
                callback: ActionCallback<RESULT>?,
            ): ActionResolver<CALLER, RESULT, HELPER> {
                // A new resolver is made on every call, and every resolver gets the same cached
                // flag and lambda.
                return ImmediateResultActionResolver(cached, resultProvider)
            }
        }
    }
}
