/*
 * Supplies PhoneNumberPrefixRepository for dependency injection. get resolves a
 * PhoneNumberPrefixDataSource from configRepositoryProvider on each call and hands it to provide,
 * which builds a new repository.
 */
package phoneprefix

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class PhoneNumberPrefixRepositoryFactory(
    private val configRepositoryProvider: Provider<PhoneNumberPrefixDataSource>
) : Factory<PhoneNumberPrefixRepository> {

    override fun get(): PhoneNumberPrefixRepository =
        provide(configRepositoryProvider.get())

    companion object {

        // create only keeps the provider; nothing is resolved until get.
        @JvmStatic
        @MethodMarker
        fun create(
            configRepositoryProvider: Provider<PhoneNumberPrefixDataSource>
        ): PhoneNumberPrefixRepositoryFactory = PhoneNumberPrefixRepositoryFactory(configRepositoryProvider)

        @JvmStatic
        @MethodMarker
        fun provide(
            configRepository: PhoneNumberPrefixDataSource
        ): PhoneNumberPrefixRepository = PhoneNumberPrefixRepository(configRepository)
    }
}
