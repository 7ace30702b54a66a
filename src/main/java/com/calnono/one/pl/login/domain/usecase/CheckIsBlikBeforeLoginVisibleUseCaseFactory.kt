/*
 * Supplies CheckIsBlikBeforeLoginVisibleUseCase objects for dependency injection from a
 * BlikService provider and a dispatcher provider. The constructor and create() only store the
 * providers, and get() resolves both and passes the values to newInstance. The BlikService value
 * is the first constructor argument of the use case, with the dispatcher provider second.
 */
package com.calnono.one.pl.login.domain.usecase

import dagger.internal.Factory as e_2
import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

class CheckIsBlikBeforeLoginVisibleUseCaseFactory(
    private val blikBeforeLoginStateRepositoryProvider: a_2<BlikService>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<CheckIsBlikBeforeLoginVisibleUseCase> {
    /**
     * Each call resolves both providers anew and builds a separate use case.
     */
    override fun get(): CheckIsBlikBeforeLoginVisibleUseCase {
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
        ): CheckIsBlikBeforeLoginVisibleUseCaseFactory {
            // Only wraps the providers; no dependency is resolved at this point.
            return CheckIsBlikBeforeLoginVisibleUseCaseFactory(
                blikBeforeLoginStateRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        @JvmStatic
        fun newInstance(
            blikBeforeLoginStateRepository: BlikService,
            dispatcherProvider: DispatcherProvider
        ): CheckIsBlikBeforeLoginVisibleUseCase {
            return CheckIsBlikBeforeLoginVisibleUseCase(
                blikBeforeLoginStateRepository,
                dispatcherProvider
            )
        }
    }
}
