/*
 * Creates HasAlertsPendingUseCase objects for Dagger. The factory keeps providers for the bridge
 * and the dispatcher provider. get() resolves both and builds the use case through newInstance,
 * which forwards the two values to the constructor in the same order.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class HasAlertsPendingUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<HasAlertsPendingUseCase> {
    /**
     * Each call reads the providers again and wraps their results in a newly constructed use case.
     */
    override fun get(): HasAlertsPendingUseCase =
        newInstance(dalteDorRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): HasAlertsPendingUseCaseFactory =
            HasAlertsPendingUseCaseFactory(dalteDorRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): HasAlertsPendingUseCase =
            HasAlertsPendingUseCase(dalteDorRepository, dispatcherProvider)
    }
}
