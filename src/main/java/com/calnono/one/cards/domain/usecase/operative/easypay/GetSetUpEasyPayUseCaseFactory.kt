/*
 * Produces GetSetUpEasyPayUseCase objects for Dagger from a provided EasyPayFlow and
 * DispatcherProvider, resolving both only when an instance is requested.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

internal class GetSetUpEasyPayUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSetUpEasyPayUseCase> {
    /**
     * Every call asks each provider for its value and routes both through newInstance, yielding a
     * distinct use case object each time.
     */
    public override fun `get`(): GetSetUpEasyPayUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        // Only wraps the providers; no dependency is resolved here.
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>): GetSetUpEasyPayUseCaseFactory =
            GetSetUpEasyPayUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): GetSetUpEasyPayUseCase =
            GetSetUpEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
