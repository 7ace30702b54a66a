/*
 * Builds GetAlertSettingsUseCase objects for Dagger. The factory keeps providers for the bridge
 * and the dispatcher provider. Each get() call reads one value from each provider and passes both
 * through newInstance to the use case constructor.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetAlertSettingsUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAlertSettingsUseCase> {
    /**
     * The providers are read at every call, not when the factory is built, so each call returns a
     * new use case object.
     */
    override fun get(): GetAlertSettingsUseCase =
        newInstance(dalteDorRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAlertSettingsUseCaseFactory =
            GetAlertSettingsUseCaseFactory(dalteDorRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): GetAlertSettingsUseCase =
            GetAlertSettingsUseCase(dalteDorRepository, dispatcherProvider)
    }
}
