/*
 * Builds GetConfirmationEasyPayUseCase objects for Dagger by resolving an EasyPayFlow and a
 * DispatcherProvider and passing both to the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

/**
 * Holds both providers unresolved, so neither dependency is fetched until get runs.
 */
internal class GetConfirmationEasyPayUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetConfirmationEasyPayUseCase> {
    /**
     * Resolves both providers on each call, so every call constructs a new use case object.
     */
    public override fun `get`(): GetConfirmationEasyPayUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>):
            GetConfirmationEasyPayUseCaseFactory = GetConfirmationEasyPayUseCaseFactory(cardEasyPayOperativeRepository,
            dispatcherProvider)

        // Builds the use case from instances already in hand, with no providers involved.
        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): GetConfirmationEasyPayUseCase =
            GetConfirmationEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
