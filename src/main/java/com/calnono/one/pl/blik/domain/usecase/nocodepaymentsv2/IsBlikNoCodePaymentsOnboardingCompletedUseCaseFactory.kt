/*
 * Factory that injects IsBlikNoCodePaymentsOnboardingCompletedUseCase: it keeps Providers for the
 * alias repository and the dispatcher provider, resolves both whenever get() runs, and hands them
 * to newInstance, which constructs the use case.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class IsBlikNoCodePaymentsOnboardingCompletedUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsBlikNoCodePaymentsOnboardingCompletedUseCase> {
    /**
     * Each call returns a distinct use case instance; dependencies are fetched from the Providers
     * at call time.
     */
    override fun get(): IsBlikNoCodePaymentsOnboardingCompletedUseCase = newInstance(
        noCodePaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsBlikNoCodePaymentsOnboardingCompletedUseCaseFactory =
            IsBlikNoCodePaymentsOnboardingCompletedUseCaseFactory(
                noCodePaymentsRepository,
                dispatcherProvider
            )

        // The order repository, dispatcher provider must stay in step with the use case
        // constructor, since arguments are positional.
        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): IsBlikNoCodePaymentsOnboardingCompletedUseCase =
            IsBlikNoCodePaymentsOnboardingCompletedUseCase(
                noCodePaymentsRepository,
                dispatcherProvider
            )
    }
}
