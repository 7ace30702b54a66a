/*
 * Creates GetEditAlertInfoUseCase objects for Dagger. create stores a provider for the bridge and
 * one for the dispatcher provider. get() turns them into concrete values and builds the use case
 * through newInstance.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetEditAlertInfoUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetEditAlertInfoUseCase> {
    /**
     * Both providers are queried on each call, and each call constructs a fresh use case around
     * the values they return.
     */
    override fun get(): GetEditAlertInfoUseCase =
        newInstance(dalteDorRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetEditAlertInfoUseCaseFactory =
            GetEditAlertInfoUseCaseFactory(dalteDorRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): GetEditAlertInfoUseCase =
            GetEditAlertInfoUseCase(dalteDorRepository, dispatcherProvider)
    }
}
