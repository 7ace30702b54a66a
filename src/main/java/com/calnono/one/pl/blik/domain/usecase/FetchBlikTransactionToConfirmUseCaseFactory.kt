/*
 * Dagger Factory for FetchBlikTransactionToConfirmUseCase, which needs three dependencies:
 * BlikApiService, DispatcherProvider and BlikCustomerContextProvider. create stores one Provider
 * per dependency, get() resolves all three and newUseCase passes them to the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class FetchBlikTransactionToConfirmUseCaseFactory(
    private val blikRepository: a_2<BlikApiService>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
    private val blikCustomerContextHandler: a_2<BlikCustomerContextProvider>
) :
    e_2<FetchBlikTransactionToConfirmUseCase> {

    /**
     * All three Providers are resolved on every call, in the order repository, dispatcher
     * provider, customer context, which newUseCase and the use case constructor also expect.
     */
    override fun get(): FetchBlikTransactionToConfirmUseCase =
        newUseCase(blikRepository.get(), dispatcherProvider.get(), blikCustomerContextHandler.get())

    companion object Factory {
        @JvmStatic
        fun create(
            blikRepository: a_2<BlikApiService>,
            dispatcherProvider: a_2<DispatcherProvider>,
            blikCustomerContextHandler: a_2<BlikCustomerContextProvider>
        ) =
            FetchBlikTransactionToConfirmUseCaseFactory(
                blikRepository,
                dispatcherProvider,
                blikCustomerContextHandler
            )

        // Static on the JVM; the three parameters have distinct types, so passing them in the
        // wrong order fails to compile rather than mixing them up.
        @JvmStatic
        fun newUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ) =
            FetchBlikTransactionToConfirmUseCase(
                blikRepository,
                dispatcherProvider,
                blikCustomerContextHandler
            )
    }
}
