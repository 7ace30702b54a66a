/*
 * Constructs PreSetUpEasyPayUseCase objects for Dagger, taking an EasyPayFlow and a
 * DispatcherProvider from providers and passing them to the use case.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

public class PreSetUpEasyPayUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PreSetUpEasyPayUseCase> {
    /**
     * Resolves the repository provider, then the dispatcher provider, and builds a new use case
     * from the pair on every call.
     */
    public override fun `get`(): PreSetUpEasyPayUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        // Merely stores the providers; resolution waits until get is called.
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>): PreSetUpEasyPayUseCaseFactory =
            PreSetUpEasyPayUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): PreSetUpEasyPayUseCase =
            PreSetUpEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
