/*
 * Builds GetCardTransactionShortCutsUseCase instances for dependency injection from providers of
 * its three dependencies. create wraps the providers in a factory. get resolves each provider at
 * call time and passes the results to newGetCardTransactionShortCutsUseCase, which calls the use
 * case constructor in the same argument order.
 */
package com.calnono.one.cards.domain.usecase.transactiondetailv2

import annotations.MethodMarker
import cardoptions.CardOptionsSource
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetCardTransactionShortCutsUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val elvaFenProvider: Provider<CardOptionsSource>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>
) : Factory<GetCardTransactionShortCutsUseCase> {
    /**
     * Each call resolves the providers again and constructs a new use case, so no instance is
     * cached here.
     */
    override fun get(): GetCardTransactionShortCutsUseCase =
        newGetCardTransactionShortCutsUseCase(
            dispatcherProvider.get(),
            elvaFenProvider.get(),
            globalErrorMapper.get(),
        )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            elvaFenProvider: Provider<CardOptionsSource>,
            globalErrorMapper: Provider<GlobalErrorMapper>
        ): GetCardTransactionShortCutsUseCaseFactory = GetCardTransactionShortCutsUseCaseFactory(
            dispatcherProvider,
            elvaFenProvider,
            globalErrorMapper
        )

        // Takes already resolved dependencies, so it can build the use case without any Provider.
        @MethodMarker
        fun newGetCardTransactionShortCutsUseCase(
            dispatcherProvider: DispatcherProvider,
            elvaFenProvider: CardOptionsSource,
            globalErrorMapper: GlobalErrorMapper
        ) = GetCardTransactionShortCutsUseCase(
            dispatcherProvider,
            elvaFenProvider,
            globalErrorMapper
        )
    }
}
