/*
 * Builds GetYearSubscriptionsUseCase for Dagger. create wraps the two providers in a factory, and
 * each get call takes values from both providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.garvovan.domain.usecase.merchant

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetYearSubscriptionsUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetYearSubscriptionsUseCase> {
    /**
     * Returns a new use case on every call. The gateway and dispatcher provider are shared between
     * calls only if the providers return the same objects.
     */
    override fun get(): GetYearSubscriptionsUseCase =
        newInstance(repositoryProvider.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<DrareNexGateway>, dispatcherProvider: Provider<DispatcherProvider>
        ): GetYearSubscriptionsUseCaseFactory =
            GetYearSubscriptionsUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway, dispatcherProvider: DispatcherProvider
        ): GetYearSubscriptionsUseCase =
            GetYearSubscriptionsUseCase(repository, dispatcherProvider)
    }
}
