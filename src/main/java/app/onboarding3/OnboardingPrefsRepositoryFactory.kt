/*
 * Builds OnboardingPrefsRepositoryImpl for dependency injection from three providers. get()
 * resolves each provider on every call and passes the results to newInstance, so each call yields
 * a new repository. create() only wraps the providers and resolves nothing.
 */
package app.onboarding3

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.locale2.LanguageStore
import app.user.session.UserSessionStore
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl

class OnboardingPrefsRepositoryFactory(
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
    private val appConfigRepository: Provider<AppConfigRepositoryImpl>,
    private val languageRepository: Provider<LanguageStore>
) : Factory<OnboardingPrefsRepositoryImpl> {
    /**
     * Providers are resolved in constructor-parameter order; if any provider throws, get() fails
     * before a repository is built.
     */
    override fun get(): OnboardingPrefsRepositoryImpl {
        return newInstance(
            userPrefsLocalDataSource.get(),
            appConfigRepository.get(),
            languageRepository.get()
        )
    }

    companion object {
        @MethodMarker
        fun newInstance(
            userPrefsLocalDataSource: UserSessionStore,
            appConfigRepository: AppConfigRepositoryImpl,
            languageRepository: LanguageStore
        ) = OnboardingPrefsRepositoryImpl(userPrefsLocalDataSource, appConfigRepository, languageRepository)

        @MethodMarker
        @JvmStatic
        fun create(
            userPrefsLocalDataSource: Provider<UserSessionStore>,
            appConfigRepository: Provider<AppConfigRepositoryImpl>,
            languageRepository: Provider<LanguageStore>
        ) = OnboardingPrefsRepositoryFactory(userPrefsLocalDataSource, appConfigRepository, languageRepository)
    }
}
