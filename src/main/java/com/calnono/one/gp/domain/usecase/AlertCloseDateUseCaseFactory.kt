/*
 * Supplies UpdateAlertCloseDateUseCase through dependency injection: get() resolves the alert
 * manager and dispatcher providers and forwards them to newInstance, which constructs a new use
 * case on each call.
 */
package com.calnono.one.gp.domain.usecase

import globalposition.alerts.GlobalPositionAlertManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class AlertCloseDateUseCaseFactory(
    private val userPrefsRepository: Provider<GlobalPositionAlertManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<UpdateAlertCloseDateUseCase> {
    override fun get(): UpdateAlertCloseDateUseCase {
        // Both providers are queried afresh on every call, in the order the constructor expects.
        return newInstance(userPrefsRepository.get(), dispatcherProvider.get())
    }

    companion object Creator {
        @JvmStatic
        fun newInstance(userPrefsRepository: GlobalPositionAlertManager, dispatcherProvider: DispatcherProvider): UpdateAlertCloseDateUseCase {
            return UpdateAlertCloseDateUseCase(userPrefsRepository, dispatcherProvider)
        }

        @JvmStatic
        fun create(
            userPrefsRepository: Provider<GlobalPositionAlertManager>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): AlertCloseDateUseCaseFactory {
            // Only stores the providers; nothing is resolved until get() runs.
            return AlertCloseDateUseCaseFactory(userPrefsRepository, dispatcherProvider)
        }
    }
}
