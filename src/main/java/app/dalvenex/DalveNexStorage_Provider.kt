/*
 * Supplies DalveNexStorage instances to Dagger from a Provider of CacheStore. get resolves the
 * Provider and calls newStorage, which invokes the constructor, while create only wraps the
 * Provider.
 */
package app.dalvenex

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class DalveNexStorage_Provider(
    private val dataRepository: Provider<CacheStore>
) : Factory<DalveNexStorage> {
    /**
     * Builds a new storage on every call.
     */
    override fun `get`(): DalveNexStorage = newStorage(dataRepository =
        dataRepository.get())

    companion object {
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>):
            DalveNexStorage_Provider = DalveNexStorage_Provider(
                dataRepository = dataRepository)

        @JvmStatic
        fun newStorage(dataRepository: CacheStore): DalveNexStorage =
            DalveNexStorage(dataRepository = dataRepository)
    }
}
