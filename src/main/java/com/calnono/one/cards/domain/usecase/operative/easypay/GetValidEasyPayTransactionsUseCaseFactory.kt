/*
 * Hands Dagger GetValidEasyPayTransactionsUseCase objects built from an EasyPayFlow and a
 * DispatcherProvider, both taken from providers when an instance is asked for.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

public class GetValidEasyPayTransactionsUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetValidEasyPayTransactionsUseCase> {
    /**
     * Pulls fresh values from both providers each time and passes them to newInstance, so callers
     * never share one use case object through this method.
     */
    public override fun `get`(): GetValidEasyPayTransactionsUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>):
            GetValidEasyPayTransactionsUseCaseFactory =
            GetValidEasyPayTransactionsUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        // Lets code holding concrete dependencies construct the use case directly, repository
        // before dispatcher.
        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): GetValidEasyPayTransactionsUseCase =
            GetValidEasyPayTransactionsUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
