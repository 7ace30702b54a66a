/*
 * Builds IsAlertsFeatureEnabledUseCase objects for Dagger. The factory keeps providers for the
 * bridge and the dispatcher provider. get() reads one value from each and hands them to
 * newInstance, which is also callable on its own when the values are already available.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class IsAlertsFeatureEnabledUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsAlertsFeatureEnabledUseCase> {
    /**
     * The providers are consulted on each call, so each returned use case is a distinct object
     * built from whatever they yield at that moment.
     */
    override fun get(): IsAlertsFeatureEnabledUseCase =
        newInstance(dalteDorRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsAlertsFeatureEnabledUseCaseFactory =
            IsAlertsFeatureEnabledUseCaseFactory(dalteDorRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): IsAlertsFeatureEnabledUseCase =
            IsAlertsFeatureEnabledUseCase(dalteDorRepository, dispatcherProvider)
    }
}
