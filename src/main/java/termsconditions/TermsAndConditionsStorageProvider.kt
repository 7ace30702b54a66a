/*
 * Dagger factory for TermsAndConditionsStorage. get pulls a CacheStore from the stored provider
 * and passes it to newStorage. create wraps a provider in a new factory. Both companion methods
 * are static for Java callers.
 */
package termsconditions

import app.cache2.CacheStore

class TermsAndConditionsStorageProvider(
    private val dataRepository: javax.inject.Provider<CacheStore>
) : dagger.internal.Factory<TermsAndConditionsStorage> {

    override fun get(): TermsAndConditionsStorage = newStorage(dataRepository.get())

    companion object Factory {
        @JvmStatic
        fun create(
            dataRepository: javax.inject.Provider<CacheStore>
        ): TermsAndConditionsStorageProvider =
            TermsAndConditionsStorageProvider(dataRepository)

        @JvmStatic
        fun newStorage(
            dataRepository: CacheStore
        ): TermsAndConditionsStorage =
            TermsAndConditionsStorage(dataRepository)
    }
}
