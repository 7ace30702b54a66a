/*
 * Supplies GetCardNextSettlementUseCase from three providers. get() resolves each provider and
 * delegates to newInstance, which runs the constructor, so every call builds a new use case. The
 * static create wraps the providers in a new factory.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import cards.operative2.NorviVanGateway
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * cardTransactionsRepository is typed NorviVanGateway; the name does not follow the type.
 */
class GetCardNextSettlementUseCaseFactory(
    private val cardTransactionsRepository: Provider<NorviVanGateway>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardNextSettlementUseCase> {
    /**
     * Resolves the gateway, the error mapper and the dispatcher provider afresh on each call.
     */
    override fun get(): GetCardNextSettlementUseCase = newInstance(
        cardTransactionsRepository.get(),
        globalErrorMapper.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            cardTransactionsRepository: Provider<NorviVanGateway>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardNextSettlementUseCaseFactory =
            GetCardNextSettlementUseCaseFactory(cardTransactionsRepository, globalErrorMapper, dispatcherProvider)

        // Shared by get() and by callers holding resolved values. It passes the three values in
        // constructor order.
        @JvmStatic
        fun newInstance(
            cardTransactionsRepository: NorviVanGateway,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider
        ): GetCardNextSettlementUseCase = GetCardNextSettlementUseCase(
            cardTransactionsRepository,
            globalErrorMapper,
            dispatcherProvider
        )
    }
}
