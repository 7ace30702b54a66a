/*
 * Supplies ShouldShowZensaBexToastOnLoginUseCase objects through dagger's Factory type. It holds
 * providers for OnboardingStartUpRepository, InternalNavigator and DispatcherProvider. get
 * resolves each of them once per call and passes them to newInstance, which calls the use case
 * constructor. create only wraps providers that already exist, so no dependency is resolved until
 * the first get.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import onboarding2.OnboardingStartUpRepository

/**
 * navigationRepositoryProvider supplies an InternalNavigator, not a repository type. Its name and
 * its type differ.
 */
class ShouldShowZensaBexToastOnLoginUseCaseFactory(
    private val onboardingStartupRepositoryProvider: a_2<OnboardingStartUpRepository>,
    private val navigationRepositoryProvider: a_2<InternalNavigator>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<ShouldShowZensaBexToastOnLoginUseCase> {
    /**
     * A new use case is built on each call, and this factory keeps no instance between calls.
     */
    override fun get(): ShouldShowZensaBexToastOnLoginUseCase = newInstance(
        onboardingStartupRepositoryProvider.get(),
        navigationRepositoryProvider.get(),
        dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            onboardingStartupRepositoryProvider: a_2<OnboardingStartUpRepository>,
            navigationRepositoryProvider: a_2<InternalNavigator>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): ShouldShowZensaBexToastOnLoginUseCaseFactory = ShouldShowZensaBexToastOnLoginUseCaseFactory(
            onboardingStartupRepositoryProvider,
            navigationRepositoryProvider,
            dispatcherProviderProvider
        )

        // Callers that already hold the three values can use newInstance directly, without
        // providers.
        @JvmStatic
        fun newInstance(
            onboardingStartupRepository: OnboardingStartUpRepository,
            navigationRepository: InternalNavigator,
            dispatcherProvider: DispatcherProvider,
        ): ShouldShowZensaBexToastOnLoginUseCase = ShouldShowZensaBexToastOnLoginUseCase(
            onboardingStartupRepository,
            navigationRepository,
            dispatcherProvider
        )
    }
}
