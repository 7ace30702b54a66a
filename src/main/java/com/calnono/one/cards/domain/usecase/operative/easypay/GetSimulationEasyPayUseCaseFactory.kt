/*
 * Supplies GetSimulationEasyPayUseCase objects to Dagger, fetching an EasyPayFlow and a
 * DispatcherProvider on request and feeding them to the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

public class GetSimulationEasyPayUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSimulationEasyPayUseCase> {
    /**
     * Calls each provider's get anew and delegates to newInstance, so the result is a new use case
     * object per call.
     */
    public override fun `get`(): GetSimulationEasyPayUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>): GetSimulationEasyPayUseCaseFactory =
            GetSimulationEasyPayUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        // Argument order mirrors the use case constructor: repository first, dispatcher second.
        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): GetSimulationEasyPayUseCase =
            GetSimulationEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
