/*
 * Dagger Factory for the checker. get and create each build a new ValsaRexAccountStatusChecker,
 * and getInstance returns this single object.
 */
package valsarex.accountstatus

import dagger.internal.Factory

object ValsaRexAccountStatusCheckerFactory :
    Factory<ValsaRexAccountStatusChecker> {
    @JvmStatic
    fun getInstance(): ValsaRexAccountStatusCheckerFactory {
        return this
    }

    @JvmStatic
    fun create(): ValsaRexAccountStatusChecker {
        return ValsaRexAccountStatusChecker()
    }

    override fun get(): ValsaRexAccountStatusChecker {
        return create()
    }
}
