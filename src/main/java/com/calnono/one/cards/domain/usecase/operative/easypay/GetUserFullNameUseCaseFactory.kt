/*
 * Creates GetUserFullNameUseCase objects for Dagger by resolving its two providers and handing the
 * results to the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.EasyPayFlow

public class GetUserFullNameUseCaseFactory(
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetUserFullNameUseCase> {
    /**
     * Both providers are queried on every invocation, and newInstance then builds a separate use
     * case object from the two values.
     */
    public override fun `get`(): GetUserFullNameUseCase =
        newInstance(cardEasyPayOperativeRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        // Stores the providers without calling them, deferring resolution to get.
        @JvmStatic
        public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            dispatcherProvider: Provider<DispatcherProvider>): GetUserFullNameUseCaseFactory =
            GetUserFullNameUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

        @JvmStatic
        public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow, dispatcherProvider:
            DispatcherProvider): GetUserFullNameUseCase =
            GetUserFullNameUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
    }
}
