/*
 * Produces GetGlobalPositionSettingsUseCase on demand; create builds the factory from Provider
 * handles, and get() resolves those handles and passes the results to createUseCase.
 */
package com.calnono.one.onboarding.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import onboarding.OnboardingHost

public class GetGlobalPositionSettingsUseCaseFactory(
    private val repository: Provider<OnboardingHost>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetGlobalPositionSettingsUseCase> {
    /**
     * Kotlin evaluates the named arguments in written order, so repository.get() runs before
     * dispatcherProvider.get(), and both finish before the constructor is called.
     */
    override fun get(): GetGlobalPositionSettingsUseCase =
        createUseCase(repository = repository.get(), dispatcherProvider = dispatcherProvider.get())

    public companion object {
        // Only stores the two handles; neither dependency is resolved at this point.
        @JvmStatic
        public fun create(repository: Provider<OnboardingHost>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetGlobalPositionSettingsUseCaseFactory = GetGlobalPositionSettingsUseCaseFactory(
            repository, dispatcherProvider)

        @JvmStatic
        public fun createUseCase(repository: OnboardingHost, dispatcherProvider: DispatcherProvider):
                GetGlobalPositionSettingsUseCase = GetGlobalPositionSettingsUseCase(repository,
            dispatcherProvider)
    }
}
