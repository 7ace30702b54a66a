/*
 * Creates CompleteNoCodePaymentsOnboardingUseCase objects on demand for injection. The factory
 * keeps two Providers; get() resolves them in declaration order and passes the values to
 * newInstance, the single place that calls the use case constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CompleteNoCodePaymentsOnboardingUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CompleteNoCodePaymentsOnboardingUseCase> {
    /**
     * A new use case is returned on every call; the factory keeps no state besides the two
     * Providers.
     */
    override fun get(): CompleteNoCodePaymentsOnboardingUseCase = newInstance(
        noCodePaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Only stores the Providers; neither is resolved until get() runs.
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CompleteNoCodePaymentsOnboardingUseCaseFactory =
            CompleteNoCodePaymentsOnboardingUseCaseFactory(
                noCodePaymentsRepository,
                dispatcherProvider
            )

        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): CompleteNoCodePaymentsOnboardingUseCase =
            CompleteNoCodePaymentsOnboardingUseCase(
                noCodePaymentsRepository,
                dispatcherProvider
            )
    }
}
