package app.velberia

import javax.inject.Provider as a_2
import app.cache2.CacheStore
import dagger.internal.Factory

class VelbeRiaStorageFactory(
    private val dataRepository: a_2<CacheStore>,
) : Factory<VelbeRiaStorage> {
    /**
     * Takes the CacheStore from the provider on each call and always builds a new
     * VelbeRiaStorage.
     */
    override fun get(): VelbeRiaStorage =
        newInstance(dataRepository.get())

    companion object {
        @JvmStatic
        fun create(dataRepository: a_2<CacheStore>): VelbeRiaStorageFactory =
            VelbeRiaStorageFactory(dataRepository)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore): VelbeRiaStorage =
            VelbeRiaStorage(dataRepository)
    }
}
