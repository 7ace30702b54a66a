/*
 * Supplies CheckIsBlikBeforeLoginMaintenanceUseCase objects for dependency injection from a
 * BlikService provider and a dispatcher provider. The constructor and create() only keep the
 * providers, and get() resolves both and passes them to newInstance. The BlikService value fills
 * the use case's first constructor argument, named here as its state repository.
 */
package com.calnono.one.pl.login.domain.usecase

import dagger.internal.Factory as e_2
import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

class CheckIsBlikBeforeLoginMaintenanceUseCaseFactory(
    private val blikBeforeLoginStateRepositoryProvider: a_2<BlikService>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<CheckIsBlikBeforeLoginMaintenanceUseCase> {
    /**
     * Each call resolves both providers anew and builds a separate use case.
     */
    override fun get(): CheckIsBlikBeforeLoginMaintenanceUseCase {
        return newInstance(
            blikBeforeLoginStateRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            blikBeforeLoginStateRepositoryProvider: a_2<BlikService>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): CheckIsBlikBeforeLoginMaintenanceUseCaseFactory {
            // Only wraps the providers; no dependency is resolved at this point.
            return CheckIsBlikBeforeLoginMaintenanceUseCaseFactory(
                blikBeforeLoginStateRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        @JvmStatic
        fun newInstance(
            blikBeforeLoginStateRepository: BlikService,
            dispatcherProvider: DispatcherProvider
        ): CheckIsBlikBeforeLoginMaintenanceUseCase {
            return CheckIsBlikBeforeLoginMaintenanceUseCase(
                blikBeforeLoginStateRepository,
                dispatcherProvider
            )
        }
    }
}
