/*
 * Supplies CreateCylaRelFormResultUseCase instances. get() reads the stored providers and passes a
 * TaxAccountTypeRecognizer and a DispatcherProvider to newInstance, which forwards them by name to
 * the use case constructor. The factory keeps no other state, so each get() returns a new use
 * case.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for CreateCylaRelFormResultUseCase. It keeps the recognizer and dispatcher
 * providers unresolved.
 */
class CreateCylaRelFormResultUseCaseFactory(
    private val accountTypeRecognizer: Provider<TaxAccountTypeRecognizer>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CreateCylaRelFormResultUseCase> {
    override fun get(): CreateCylaRelFormResultUseCase = newInstance(
        accountTypeRecognizer = accountTypeRecognizer.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Static entry point for Java callers. It only wraps the two providers and resolves
        // neither, so a provider that fails does so at get(), not here.
        @JvmStatic
        fun create(
            accountTypeRecognizer: Provider<TaxAccountTypeRecognizer>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CreateCylaRelFormResultUseCaseFactory = CreateCylaRelFormResultUseCaseFactory(
            accountTypeRecognizer = accountTypeRecognizer,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            accountTypeRecognizer: TaxAccountTypeRecognizer,
            dispatcherProvider: DispatcherProvider
        ): CreateCylaRelFormResultUseCase = CreateCylaRelFormResultUseCase(
            accountTypeRecognizer = accountTypeRecognizer,
            dispatcherProvider = dispatcherProvider
        )
    }
}
