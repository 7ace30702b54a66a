/*
 * Dagger Factory for BlikNavigationOptionResolver. create wraps a Provider of BlikApiService. Each
 * get() takes a service from that Provider and builds a new resolver through newInstance, so this
 * factory caches no resolver.
 */
package app.blik.navigation

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.blik.BlikApiService

internal class BlikNavigationOptionResolverFactory(
    private val blikRepository: Provider<BlikApiService>
) : Factory<BlikNavigationOptionResolver> {
    override fun get(): BlikNavigationOptionResolver = newInstance(blikRepository.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(blikRepository: Provider<BlikApiService>) =
            BlikNavigationOptionResolverFactory(blikRepository)

        @MethodMarker
        fun newInstance(blikRepository: BlikApiService) =
            BlikNavigationOptionResolver(blikRepository)
    }
}
