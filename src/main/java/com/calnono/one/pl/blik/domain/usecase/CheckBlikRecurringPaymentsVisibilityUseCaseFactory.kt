/*
 * Builds CheckBlikRecurringPaymentsVisibilityUseCase for Dagger: get() resolves the BlikApiService
 * and DispatcherProvider Providers and hands both to newUseCase, which calls the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class CheckBlikRecurringPaymentsVisibilityUseCaseFactory(
    private val blikRepository: a_2<BlikApiService>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) :
    e_2<CheckBlikRecurringPaymentsVisibilityUseCase> {

    /**
     * Queries both Providers on every call and returns a fresh use case each time; whether the
     * dependencies themselves are shared depends on how those Providers are scoped.
     */
    override fun get(): CheckBlikRecurringPaymentsVisibilityUseCase =
        newUseCase(blikRepository.get(), dispatcherProvider.get())

    companion object Factory {
        @JvmStatic
        fun create(
            blikRepository: a_2<BlikApiService>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) =
            CheckBlikRecurringPaymentsVisibilityUseCaseFactory(
                blikRepository,
                dispatcherProvider
            )

        @JvmStatic
        fun newUseCase(blikRepository: BlikApiService, dispatcherProvider: DispatcherProvider) =
            CheckBlikRecurringPaymentsVisibilityUseCase(blikRepository, dispatcherProvider)
    }
}
