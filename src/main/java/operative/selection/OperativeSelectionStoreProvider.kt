/*
 * Acts as a Dagger factory that builds an OperativeSelectionStore from a CacheStore taken from a
 * Provider. The CacheStore is fetched at each get call, and each call constructs a new store
 * instance through newInstance.
 */
package operative.selection

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.cache2.CacheStore

internal class OperativeSelectionStoreProvider(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<OperativeSelectionStore> {

    override fun get(): OperativeSelectionStore =
        newInstance(dataRepositoryProvider.get())

    companion object {
        // create only wraps the provider, so no CacheStore is fetched until get runs.
        @MethodMarker
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>
        ): OperativeSelectionStoreProvider =
            OperativeSelectionStoreProvider(dataRepository)

        @MethodMarker
        fun newInstance(dataRepository: CacheStore): OperativeSelectionStore =
            OperativeSelectionStore(dataRepository)
    }
}
