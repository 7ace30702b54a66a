/*
 * Dagger factory that builds AppUnavailableUrlProvider from two providers, one for the language
 * store and one for the environment source. get pulls a current value from each provider and
 * passes them to newInstance; create only wraps the providers, and newInstance calls the
 * constructor directly.
 */
package app.session3

import app.locale2.LanguageStore
import dagger.internal.Factory
import environment.source.EnvironmentSource
import javax.inject.Provider

class AppUnavailableUrlProviderFactory(
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val hostProviderProvider: Provider<EnvironmentSource>,
) : Factory<AppUnavailableUrlProvider> {

    /**
     * Each call asks both providers again and returns a new AppUnavailableUrlProvider.
     */
    override fun get(): AppUnavailableUrlProvider {
        return newInstance(
            languageRepository = languageRepositoryProvider.get(),
            hostProvider = hostProviderProvider.get(),
        )
    }

    companion object {
        /**
         * Stores the providers without calling them; nothing is resolved until get runs.
         */
        @JvmStatic
        fun create(
            languageRepositoryProvider: Provider<LanguageStore>,
            hostProviderProvider: Provider<EnvironmentSource>,
        ): AppUnavailableUrlProviderFactory {
            return AppUnavailableUrlProviderFactory(
                languageRepositoryProvider = languageRepositoryProvider,
                hostProviderProvider = hostProviderProvider,
            )
        }

        @JvmStatic
        fun newInstance(
            languageRepository: LanguageStore,
            hostProvider: EnvironmentSource,
        ): AppUnavailableUrlProvider {
            return AppUnavailableUrlProvider(
                languageRepository = languageRepository,
                hostProvider = hostProvider,
            )
        }
    }
}
