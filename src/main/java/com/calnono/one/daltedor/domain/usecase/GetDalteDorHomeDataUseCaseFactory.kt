/*
 * Supplies GetDalteDorHomeDataUseCase objects through Dagger's Factory interface, with three
 * dependencies instead of two: an AlertListProvider, a DalteDorBridge and a DispatcherProvider.
 * get() resolves the three providers in that order and passes the values to newInstance, which
 * forwards them unchanged to the use case constructor.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.AlertListProvider
import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetDalteDorHomeDataUseCaseFactory(
    private val dalteDorGPRepository: Provider<AlertListProvider>,
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetDalteDorHomeDataUseCase> {
    /**
     * Keep the argument order as list provider, bridge, dispatcher provider. It matches the
     * parameter order of newInstance and of the use case constructor.
     */
    override fun get(): GetDalteDorHomeDataUseCase = newInstance(
        dalteDorGPRepository.get(),
        dalteDorRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            dalteDorGPRepository: Provider<AlertListProvider>,
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetDalteDorHomeDataUseCaseFactory = GetDalteDorHomeDataUseCaseFactory(
            dalteDorGPRepository,
            dalteDorRepository,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            dalteDorGPRepository: AlertListProvider,
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): GetDalteDorHomeDataUseCase = GetDalteDorHomeDataUseCase(
            dalteDorGPRepository,
            dalteDorRepository,
            dispatcherProvider
        )
    }
}
