/*
 * Dagger factory that builds a new DefaultLanguageResolver on each get(), taking the LanguageStore
 * from its provider at that moment.
 */
package app.language2

import annotations.MethodMarker
import app.locale2.LanguageStore
import dagger.internal.Factory
import javax.inject.Provider

class LanguageResolverFactory(private val languageRepositoryProvider: Provider<LanguageStore>) : Factory<DefaultLanguageResolver> {
    /**
     * The provider is queried on every call, not once at construction.
     */
    override fun get(): DefaultLanguageResolver = createResolver(languageRepositoryProvider.get())

    companion object {
        // Only wraps the provider; no resolver exists until get() is called.
        @JvmStatic
        @MethodMarker
        fun create(languageRepositoryProvider: Provider<LanguageStore>): LanguageResolverFactory = LanguageResolverFactory(
            languageRepositoryProvider
        )

        // Builds a resolver straight from a store, without any provider.
        @JvmStatic
        @MethodMarker
        fun createResolver(languageRepository: LanguageStore): DefaultLanguageResolver = DefaultLanguageResolver(
            languageRepository
        )
    }
}
