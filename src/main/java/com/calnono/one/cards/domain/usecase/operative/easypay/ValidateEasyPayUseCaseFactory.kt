/*
 * Makes ValidateEasyPayUseCase objects for Dagger, obtaining an EasyPayFlow and a
 * DispatcherProvider from providers and giving both to the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

public class ValidateEasyPayUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateEasyPayUseCase> {
    /**
     * Queries both providers on every call and constructs a new use case object from their values
     * via newInstance.
     */
    public override fun `get`(): ValidateEasyPayUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>): ValidateEasyPayUseCaseFactory =
            ValidateEasyPayUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        // Takes concrete dependencies in repository-then-dispatcher order, matching the use case
        // constructor.
        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): ValidateEasyPayUseCase =
            ValidateEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
