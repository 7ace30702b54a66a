package app.personaldata

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

/**
 * This factory class provides a way to create instances of PersonalDataRedirectStore.
 *
 * Its constructor takes:
 * - dataRepositoryProvider: A Provider for CacheStore.
 *
 * The newInstance method creates an instance of PersonalDataRedirectStore
 * with the provided CacheStore.
 */
class PersonalDataRedirectStoreFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<PersonalDataRedirectStore> {

    /**
     * Each call builds a new store around a CacheStore freshly requested from the provider.
     */
    override fun get(): PersonalDataRedirectStore {
        return newInstance(dataRepositoryProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(dataRepositoryProvider: Provider<CacheStore>): PersonalDataRedirectStoreFactory {
            return PersonalDataRedirectStoreFactory(dataRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(dataRepository: CacheStore): PersonalDataRedirectStore {
            return PersonalDataRedirectStore(dataRepository)
        }
    }
}
