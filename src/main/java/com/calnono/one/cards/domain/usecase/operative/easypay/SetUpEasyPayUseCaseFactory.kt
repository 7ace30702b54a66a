/*
 * Yields SetUpEasyPayUseCase objects for Dagger by resolving an EasyPayFlow and a
 * DispatcherProvider and forwarding them to the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

public class SetUpEasyPayUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUpEasyPayUseCase> {
    /**
     * Each call draws both dependencies from their providers and passes them through newInstance,
     * so no use case object is reused.
     */
    public override fun `get`(): SetUpEasyPayUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>): SetUpEasyPayUseCaseFactory =
            SetUpEasyPayUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        // Builds the use case from already-resolved dependencies, bypassing the providers
        // entirely.
        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): SetUpEasyPayUseCase =
            SetUpEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
