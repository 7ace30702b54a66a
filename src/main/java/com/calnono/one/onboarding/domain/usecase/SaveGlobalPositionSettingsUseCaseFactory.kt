/*
 * Yields SaveGlobalPositionSettingsUseCase instances; the two Provider handles are held unresolved
 * until get(), which resolves them and forwards the results to createUseCase.
 */
package com.calnono.one.onboarding.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import onboarding.OnboardingHost

public class SaveGlobalPositionSettingsUseCaseFactory(
    private val repository: Provider<OnboardingHost>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SaveGlobalPositionSettingsUseCase> {
    /**
     * The factory holds no instance of its own, so each call produces a separate use case built
     * from whatever the providers currently return.
     */
    override fun get(): SaveGlobalPositionSettingsUseCase =
        createUseCase(repository = repository.get(), dispatcherProvider = dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(repository: Provider<OnboardingHost>,
                dispatcherProvider: Provider<DispatcherProvider>):
                SaveGlobalPositionSettingsUseCaseFactory = SaveGlobalPositionSettingsUseCaseFactory(
            repository, dispatcherProvider)

        // Shared construction step used by get() and available to callers with resolved
        // dependencies.
        @JvmStatic
        public fun createUseCase(repository: OnboardingHost, dispatcherProvider: DispatcherProvider):
                SaveGlobalPositionSettingsUseCase = SaveGlobalPositionSettingsUseCase(repository,
            dispatcherProvider)
    }
}
