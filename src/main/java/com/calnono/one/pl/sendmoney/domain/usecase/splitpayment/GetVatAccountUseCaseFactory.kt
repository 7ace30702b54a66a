/*
 * Dagger-style factory for GetVatAccountUseCase that keeps providers for the transfer port and the
 * dispatcher provider. get resolves both and hands them to newInstance, which calls the use case
 * constructor, while create builds the factory from the same two providers.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransferPort as SplitPaymentRepository

class GetVatAccountUseCaseFactory(
    private val splitPaymentRepository: Provider<SplitPaymentRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetVatAccountUseCase> {

    /**
     * Arguments go repository first and dispatcher second, the order newInstance and the use case
     * constructor take.
     */
    override fun get(): GetVatAccountUseCase =
        newInstance(splitPaymentRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            splitPaymentRepository: Provider<SplitPaymentRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetVatAccountUseCaseFactory =
            GetVatAccountUseCaseFactory(splitPaymentRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            splitPaymentRepository: SplitPaymentRepository,
            dispatcherProvider: DispatcherProvider
        ): GetVatAccountUseCase =
            GetVatAccountUseCase(splitPaymentRepository, dispatcherProvider)
    }
}
