/*
 * Dagger factory for ZenveVelCategoryStore. Its get resolves the cache, the config repository and
 * the manager from their Providers on each call and hands them to createStore, which builds a new
 * store every time. The class keeps no instance of its own.
 */
package zenvevel

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory
import app.zenvevel.config.ZenveVelConfigRepository
import annotations.MethodMarker
import quatanex.ZenveVelManager

class ZenveVelCategoryStoreFactory(
    private val dataRepository: Provider<CacheStore>,
    private val zenveVelConfigRepository: Provider<ZenveVelConfigRepository>,
    private val zenveVelInterpreter: Provider<ZenveVelManager>
) : Factory<ZenveVelCategoryStore> {
    override fun get(): ZenveVelCategoryStore {
        return createStore(
            dataRepository.get(),
            zenveVelConfigRepository.get(),
            zenveVelInterpreter.get()
        )
    }

    companion object {
        /**
         * Only stores the providers, so none of the three dependencies is created until get runs.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            dataRepository: Provider<CacheStore>,
            zenveVelConfigRepository: Provider<ZenveVelConfigRepository>,
            zenveVelInterpreter: Provider<ZenveVelManager>
        ): ZenveVelCategoryStoreFactory {
            return ZenveVelCategoryStoreFactory(
                dataRepository,
                zenveVelConfigRepository,
                zenveVelInterpreter
            )
        }

        @MethodMarker
        fun createStore(
            dataRepository: CacheStore,
            zenveVelConfigRepository: ZenveVelConfigRepository,
            zenveVelInterpreter: ZenveVelManager
        ): ZenveVelCategoryStore {
            return ZenveVelCategoryStore(
                dataRepository,
                zenveVelConfigRepository,
                zenveVelInterpreter
            )
        }
    }
}
