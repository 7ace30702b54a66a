/*
 * Supplies GetAlertsCatalogByCustomerIdUseCase objects through Dagger's Factory interface. create
 * wraps the two providers in a factory. get() resolves both and hands them to newInstance, which
 * calls the use case constructor with the bridge first and the dispatcher provider second.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetAlertsCatalogByCustomerIdUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAlertsCatalogByCustomerIdUseCase> {
    /**
     * A new use case object is built on every call. Whether the bridge instance is shared between
     * calls depends only on the provider that was passed in.
     */
    override fun get(): GetAlertsCatalogByCustomerIdUseCase =
        newInstance(dalteDorRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAlertsCatalogByCustomerIdUseCaseFactory =
            GetAlertsCatalogByCustomerIdUseCaseFactory(dalteDorRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): GetAlertsCatalogByCustomerIdUseCase =
            GetAlertsCatalogByCustomerIdUseCase(dalteDorRepository, dispatcherProvider)
    }
}
