/*
 * Supplies IsAlertsFeatureActiveUseCase objects through Dagger's Factory interface. create only
 * stores the providers for the bridge and the dispatcher provider. The use case is built later,
 * when get() resolves those providers and passes the values through newInstance to its
 * constructor.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class IsAlertsFeatureActiveUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsAlertsFeatureActiveUseCase> {
    /**
     * Every call resolves both providers again and builds a new use case, so callers never share
     * one instance through this factory.
     */
    override fun get(): IsAlertsFeatureActiveUseCase = newInstance(
        dalteDorRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsAlertsFeatureActiveUseCaseFactory = IsAlertsFeatureActiveUseCaseFactory(
            dalteDorRepository,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): IsAlertsFeatureActiveUseCase = IsAlertsFeatureActiveUseCase(
            dalteDorRepository,
            dispatcherProvider
        )
    }
}
