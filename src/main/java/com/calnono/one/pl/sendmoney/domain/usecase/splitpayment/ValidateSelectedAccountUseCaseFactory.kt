/*
 * Factory that supplies ValidateSelectedAccountUseCase to injection from providers of the
 * dispatcher provider and the transfer port. get resolves both and delegates to newInstance, which
 * calls the use case constructor, while create only wraps the providers in a new factory.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransferPort as SplitPaymentRepository

class ValidateSelectedAccountUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val splitPaymentRepository: Provider<SplitPaymentRepository>
) : Factory<ValidateSelectedAccountUseCase> {

    /**
     * Here the dispatcher comes first and the repository second, the reverse of the other use case
     * factories, matching newInstance and the use case constructor.
     */
    override fun get(): ValidateSelectedAccountUseCase =
        newInstance(dispatcherProvider.get(), splitPaymentRepository.get())

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            splitPaymentRepository: Provider<SplitPaymentRepository>
        ): ValidateSelectedAccountUseCaseFactory =
            ValidateSelectedAccountUseCaseFactory(dispatcherProvider, splitPaymentRepository)

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            splitPaymentRepository: SplitPaymentRepository
        ): ValidateSelectedAccountUseCase =
            ValidateSelectedAccountUseCase(dispatcherProvider, splitPaymentRepository)
    }
}
