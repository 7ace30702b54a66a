/*
 * Dagger-style Factory for IsBtsLimitsFormAvailableUseCase, which needs a BlikRepository, a
 * BlikCustomerContextProvider and a DispatcherProvider. create only keeps the three Providers. get
 * resolves them in turn and calls newInstance, which is the only place the use case constructor is
 * invoked.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.repository.BlikRepository

class IsBtsLimitsFormAvailableUseCaseFactory(
    private val phoneTransferRepository: Provider<BlikRepository>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<IsBtsLimitsFormAvailableUseCase> {
    /**
     * All three providers are resolved on every call, so each get returns a new use case. Their
     * order must follow the constructor: repository, context provider, dispatchers.
     */
    override fun get(): IsBtsLimitsFormAvailableUseCase =
        newInstance(
            phoneTransferRepository.get(),
            blikCustomerContextHandler.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            phoneTransferRepository: Provider<BlikRepository>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsBtsLimitsFormAvailableUseCaseFactory = IsBtsLimitsFormAvailableUseCaseFactory(
                        phoneTransferRepository,
                        blikCustomerContextHandler,
                        dispatcherProvider
                    )

        // Accepts already resolved dependencies and passes them positionally, so any change to the
        // use case constructor's parameter order has to be mirrored here.
        @JvmStatic
        fun newInstance(
            phoneTransferRepository: BlikRepository,
            blikCustomerContextHandler: BlikCustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): IsBtsLimitsFormAvailableUseCase = IsBtsLimitsFormAvailableUseCase(
                        phoneTransferRepository,
                        blikCustomerContextHandler,
                        dispatcherProvider
                    )
    }
}
