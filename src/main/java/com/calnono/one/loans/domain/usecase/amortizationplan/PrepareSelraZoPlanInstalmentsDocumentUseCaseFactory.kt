/*
 * Builds PrepareSelraZoPlanInstalmentsDocumentUseCase objects for dependency injection from a
 * LoansRepository and a DispatcherProvider. The factory keeps Providers instead of resolved
 * values, and get() resolves both of them at call time. It then hands them to provideInstance, so
 * each get() call returns a new use case.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class PrepareSelraZoPlanInstalmentsDocumentUseCaseFactory(
    private val loanRepository: Provider<LoansRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PrepareSelraZoPlanInstalmentsDocumentUseCase> {

    override fun get(): PrepareSelraZoPlanInstalmentsDocumentUseCase {
        // Both Providers are read here rather than in the constructor, so their own scoping
        // decides whether successive use cases share the same repository and dispatcher instances.
        return provideInstance(loanRepository.get(), dispatcherProvider.get())
    }

    companion object Creator {

        @JvmStatic
        fun create(
            loanRepository: Provider<LoansRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PrepareSelraZoPlanInstalmentsDocumentUseCaseFactory {
            // create only stores the Providers; nothing is resolved until get() runs.
            return PrepareSelraZoPlanInstalmentsDocumentUseCaseFactory(
                loanRepository, dispatcherProvider
            )
        }

        @JvmStatic
        fun provideInstance(
            loanRepository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ): PrepareSelraZoPlanInstalmentsDocumentUseCase {
            // provideInstance takes resolved values, so callers can build the use case without
            // going through Providers.
            return PrepareSelraZoPlanInstalmentsDocumentUseCase(
                loanRepository, dispatcherProvider
            )
        }
    }
}
