/*
 * Builds GetAmortizationsEasyPayUseCase instances for dependency injection. The factory holds
 * providers for the EasyPayFlow repository and the DispatcherProvider. Each get() call resolves
 * both providers and hands the results to newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetAmortizationsEasyPayUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAmortizationsEasyPayUseCase> {
    /**
     * Both providers are queried on every call, so whether the use cases share a repository
     * depends on how those providers are bound.
     */
    override fun get(): GetAmortizationsEasyPayUseCase =
        newInstance(cardEasyPayOperativeRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAmortizationsEasyPayUseCaseFactory =
            GetAmortizationsEasyPayUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        // Builds the use case straight from dependencies that are already resolved, without going
        // through any Provider.
        @JvmStatic
        fun newInstance(
            cardEasyPayOperativeRepository: EasyPayFlow,
            dispatcherProvider: DispatcherProvider
        ): GetAmortizationsEasyPayUseCase =
            GetAmortizationsEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
