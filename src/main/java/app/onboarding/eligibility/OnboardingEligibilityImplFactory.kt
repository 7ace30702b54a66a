/*
 * Dagger factory for OnboardingEligibilityImpl that resolves the SettingsStore and
 * UserSessionStore providers and hands them to the constructor.
 */
package app.onboarding.eligibility

import javax.inject.Provider
import dagger.internal.Factory
import app.config.SettingsStore
import app.user.session.UserSessionStore

class OnboardingEligibilityImplFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val userPrefsLocalDataSource: Provider<UserSessionStore>
) : Factory<OnboardingEligibilityImpl> {
    /**
     * Each call resolves both providers again and builds a new instance, so any sharing of a
     * single instance depends on how the caller uses this factory.
     */
    override fun get(): OnboardingEligibilityImpl =
        newInstance(staticAppConfig.get(), userPrefsLocalDataSource.get())

    companion object {
        @JvmStatic
        fun create(
            staticAppConfig: Provider<SettingsStore>,
            userPrefsLocalDataSource: Provider<UserSessionStore>
        ): OnboardingEligibilityImplFactory = OnboardingEligibilityImplFactory(staticAppConfig, userPrefsLocalDataSource)

        // Builds the instance from a settings store and a session store that are already resolved,
        // skipping the providers.
        @JvmStatic
        fun newInstance(
            staticAppConfig: SettingsStore,
            userPrefsLocalDataSource: UserSessionStore
        ): OnboardingEligibilityImpl = OnboardingEligibilityImpl(staticAppConfig, userPrefsLocalDataSource)
    }
}
