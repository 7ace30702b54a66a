/*
 * Dagger factory for LoansLocationResolver. The object is itself what create() returns, and get()
 * and createLoansLocationResolver() each build a fresh instance per call.
 */
package app.loans.locations

import dagger.internal.Factory

object LoansLocationResolverFactory : Factory<LoansLocationResolver> {
    override fun get(): LoansLocationResolver {
        return LoansLocationResolver()
    }

    @JvmStatic
    fun create(): LoansLocationResolverFactory {
        return this
    }

    @JvmStatic
    fun createLoansLocationResolver(): LoansLocationResolver = LoansLocationResolver()
}
