/*
 * Builds GetBillDetailNavigationUseCase objects from a DrareNexGateway and a DispatcherProvider.
 * get() pulls both from injected Providers and passes them to newInstance, so both ways of
 * building end in the same constructor call.
 */
package com.calnono.one.garvovan.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetBillDetailNavigationUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetBillDetailNavigationUseCase> {
    /**
     * Calls each Provider once per call, repository first, and returns a new use case every time;
     * this class caches nothing.
     */
    override fun get(): GetBillDetailNavigationUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetBillDetailNavigationUseCaseFactory =
            GetBillDetailNavigationUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetBillDetailNavigationUseCase =
            GetBillDetailNavigationUseCase(repository, dispatcherProvider)
    }
}
