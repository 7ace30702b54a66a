/*
 * Dagger-style factory creating a new SelraZoPlanFilterStorage per get from the CacheStore its
 * provider supplies; create and newStorage are the static entry points.
 */
package app.selrazo

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SelraZoPlanFilterStorageProvider (
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<SelraZoPlanFilterStorage> {

    /**
     * The CacheStore is fetched at each get, not when the factory is constructed.
     */
    override fun get(): SelraZoPlanFilterStorage = newStorage(dataRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>,
        ): SelraZoPlanFilterStorageProvider = SelraZoPlanFilterStorageProvider(dataRepositoryProvider)

        @JvmStatic
        fun newStorage(dataRepository: CacheStore): SelraZoPlanFilterStorage =
            SelraZoPlanFilterStorage(dataRepository)
    }
}
