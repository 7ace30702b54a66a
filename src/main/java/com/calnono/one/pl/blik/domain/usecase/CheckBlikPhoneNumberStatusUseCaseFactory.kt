/*
 * Creates CheckBlikPhoneNumberStatusUseCase with its repository, dispatchers and customer context.
 * The Providers stored at construction are resolved only when get() runs, which passes the three
 * values to newInstance and from there to the constructor. Because of @JvmStatic, Java callers can
 * use create and newInstance as static methods without going through the companion.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CheckBlikPhoneNumberStatusUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
) : Factory<CheckBlikPhoneNumberStatusUseCase> {
    /**
     * Nothing is cached. Each call builds a separate use case from whatever the Providers return
     * at that moment.
     */
    override fun get(): CheckBlikPhoneNumberStatusUseCase = newInstance(
        blikRepository.get(),
        dispatcherProvider.get(),
        blikCustomerContextHandler.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
        ) = CheckBlikPhoneNumberStatusUseCaseFactory(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler,
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ) = CheckBlikPhoneNumberStatusUseCase(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler,
        )
    }
}
