/*
 * Provides SessionUserInfoProvider to dependency injection from providers of session state and the
 * language store. get() resolves both and passes them to newInstance, and create only stores the
 * providers.
 */
package calrinex

import dagger.internal.Factory
import javax.inject.Provider
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState

/**
 * Factory for creating SessionUserInfoProvider instances.
 */
class SessionUserInfoProviderFactory constructor(
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val languageRepositoryProvider: Provider<LanguageStore>
) : Factory<SessionUserInfoProvider> {

    /**
     * Each call resolves both providers and returns a new instance; nothing is cached here.
     */
    override fun get(): SessionUserInfoProvider = newInstance(
        sessionLocalDataSourceProvider.get(),
        languageRepositoryProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            languageRepositoryProvider: Provider<LanguageStore>
        ): SessionUserInfoProviderFactory =
            SessionUserInfoProviderFactory(sessionLocalDataSourceProvider, languageRepositoryProvider)

        // Arguments go in constructor order: session state first, then the language store.
        @JvmStatic
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            languageRepository: LanguageStore
        ): SessionUserInfoProvider =
            SessionUserInfoProvider(sessionLocalDataSource, languageRepository)
    }
}
