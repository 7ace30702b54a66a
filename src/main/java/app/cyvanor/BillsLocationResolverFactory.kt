/*
 * Dagger factory for BillsLocationResolver; get() and create() return a new instance on every
 * call, and getInstance() returns this object.
 */
package app.cyvanor

import dagger.internal.Factory

object BillsLocationResolverFactory : Factory<BillsLocationResolver> {

    @JvmStatic
    fun create(): BillsLocationResolver {
        return BillsLocationResolver()
    }

    @JvmStatic
    fun getInstance(): BillsLocationResolverFactory {
        return this
    }

    override fun get(): BillsLocationResolver {
        return create()
    }
}
