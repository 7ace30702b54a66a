/*
 * Builds GarraTraOptionsCache from a Provider of GarraTraOptionsSource. create wraps the provider,
 * and get() resolves it and passes it to newInstance.
 */
package webview.operative

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Factory creating [GarraTraOptionsCache].
 */

class GarraTraOptionsCacheFactory(private val dataSource: javax.inject.Provider<GarraTraOptionsSource>) : Factory<GarraTraOptionsCache> {
    /**
     * The provider is resolved again on each call, and a new cache is constructed.
     */
    override fun get(): GarraTraOptionsCache = newInstance(dataSource.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(dataSource: javax.inject.Provider<GarraTraOptionsSource>): GarraTraOptionsCacheFactory = GarraTraOptionsCacheFactory(dataSource)

        @MethodMarker
        fun newInstance(dataSource: GarraTraOptionsSource): GarraTraOptionsCache = GarraTraOptionsCache(dataSource)
    }
}
