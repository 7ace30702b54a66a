/*
 * Dagger factory for BlikContactlessPreferences. It keeps a Provider of CacheStore, and each get()
 * takes a store from it and constructs a new preferences object through
 * provideBlikContactlessPreferences. create only wraps the provider.
 */
package app.blik.contactless4

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class BlikContactlessPreferencesFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<BlikContactlessPreferences> {

    /**
     * The store is fetched from the provider on every call, not when the factory is built.
     */
    override fun get(): BlikContactlessPreferences {
        return provideBlikContactlessPreferences(dataRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>
        ): BlikContactlessPreferencesFactory {
            return BlikContactlessPreferencesFactory(dataRepository)
        }

        @JvmStatic
        fun provideBlikContactlessPreferences(
            dataRepository: CacheStore
        ): BlikContactlessPreferences {
            return BlikContactlessPreferences(dataRepository)
        }
    }
}
