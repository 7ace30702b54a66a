/*
 * Lets the injection graph obtain FetchOcAliasHistoryUseCase: the factory holds Providers for the
 * alias repository and the dispatcher provider, and each get() turns them into a freshly
 * constructed use case through newInstance.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchOcAliasHistoryUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchOcAliasHistoryUseCase> {
    /**
     * Both Providers are read on every call, so two calls give two separate use case objects.
     */
    override fun get(): FetchOcAliasHistoryUseCase = newInstance(
        noCodePaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchOcAliasHistoryUseCaseFactory =
            FetchOcAliasHistoryUseCaseFactory(
                noCodePaymentsRepository,
                dispatcherProvider
            )

        // Direct constructor call with already resolved dependencies, passed in constructor order.
        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): FetchOcAliasHistoryUseCase =
            FetchOcAliasHistoryUseCase(
                noCodePaymentsRepository,
                dispatcherProvider
            )
    }
}
