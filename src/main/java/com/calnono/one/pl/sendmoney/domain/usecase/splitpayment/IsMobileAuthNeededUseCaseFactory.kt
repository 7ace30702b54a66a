/*
 * Factory that yields IsMobileAuthNeededUseCase for injection. It stores providers for the
 * transfer port, named repository here, and the dispatcher provider. get resolves both at call
 * time and passes them to newInstance, while create just wraps the providers in a new factory.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransferPort as SplitPaymentRepository

class IsMobileAuthNeededUseCaseFactory(
    private val repository: Provider<SplitPaymentRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsMobileAuthNeededUseCase> {

    /**
     * Nothing is cached, so every get returns a new use case.
     */
    override fun get(): IsMobileAuthNeededUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<SplitPaymentRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsMobileAuthNeededUseCaseFactory =
            IsMobileAuthNeededUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: SplitPaymentRepository,
            dispatcherProvider: DispatcherProvider
        ): IsMobileAuthNeededUseCase =
            IsMobileAuthNeededUseCase(repository, dispatcherProvider)
    }
}
