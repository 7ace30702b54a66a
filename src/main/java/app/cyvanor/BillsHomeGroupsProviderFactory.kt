/*
 * Dagger factory for BillsHomeGroupsProvider; get() and create() build a new instance on every
 * call, and getInstance() returns this object.
 */
package app.cyvanor

import dagger.internal.Factory

object BillsHomeGroupsProviderFactory : Factory<BillsHomeGroupsProvider> {

    @JvmStatic
    fun create(): BillsHomeGroupsProvider {
        return BillsHomeGroupsProvider()
    }

    @JvmStatic
    fun getInstance(): BillsHomeGroupsProviderFactory {
        return this
    }

    override fun get(): BillsHomeGroupsProvider {
        return create()
    }
}
