/*
 * Dagger factory for BlikAccessResolver. create only wraps the provider. Each get call takes an
 * AccessTypeStore from that provider and builds a new resolver through newInstance.
 */
package app.blik4

import annotations.MethodMarker
import app.access2.AccessTypeStore
import dagger.internal.Factory
import javax.inject.Provider

class BlikAccessResolverFactory(
    private val accessTypeRepositoryProvider: Provider<AccessTypeStore>,
) : Factory<BlikAccessResolver> {
    override fun get(): BlikAccessResolver = newInstance(accessTypeRepositoryProvider.get())
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(accessTypeRepositoryProvider: Provider<AccessTypeStore>): BlikAccessResolverFactory = BlikAccessResolverFactory(accessTypeRepositoryProvider)

        @MethodMarker
        fun newInstance(accessTypeRepository: AccessTypeStore): BlikAccessResolver = BlikAccessResolver(accessTypeRepository)
    }
}
