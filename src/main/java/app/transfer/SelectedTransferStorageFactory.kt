/*
 * Builds SelectedTransferStorage for injection: each get() takes a CacheStore from the provider
 * and wraps it in a new storage object, so the factory caches nothing. The static helpers build
 * the factory or the storage directly, without an instance.
 */
package app.transfer

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class SelectedTransferStorageFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<SelectedTransferStorage> {
    override fun get(): SelectedTransferStorage = createStorage(
        dataRepository = dataRepositoryProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(dataRepositoryProvider: Provider<CacheStore>): SelectedTransferStorageFactory {
            return SelectedTransferStorageFactory(dataRepositoryProvider)
        }

        @JvmStatic
        fun createStorage(dataRepository: CacheStore): SelectedTransferStorage {
            return SelectedTransferStorage(
                dataRepository
            )
        }
    }
}
