/*
 * Dagger Factory for PolandGetLoanHomeOptionsUseCase. It depends on the concrete
 * PolandLoanNavigationProviderImpl rather than an abstraction, so a binding for that exact class
 * must exist. Each get() call resolves both providers and builds a new use case through
 * newUseCase.
 */
package com.calnono.one.pl.loans.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.loans.domain.navigation.provider.PolandLoanNavigationProviderImpl
import dagger.internal.Factory
import javax.inject.Provider

class PolandGetLoanHomeOptionsUseCaseFactory(
    private val loanNavigationProvider: Provider<PolandLoanNavigationProviderImpl>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<PolandGetLoanHomeOptionsUseCase> {

    /**
     * Resolves the providers in constructor order and passes them to newUseCase, which creates a
     * new instance each time.
     */
    override fun get() = newUseCase(loanNavigationProvider.get(), dispatcher.get())

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            loanNavigationProvider: Provider<PolandLoanNavigationProviderImpl>,
            dispatcher: Provider<DispatcherProvider>
        ) = PolandGetLoanHomeOptionsUseCaseFactory(loanNavigationProvider, dispatcher)

        // The navigation provider is passed positionally and the dispatcher by name, so reordering
        // the use case's first constructor parameter would break this call.
        @MethodMarker
        fun newUseCase(
            loanNavigationProvider: PolandLoanNavigationProviderImpl,
            dispatcher: DispatcherProvider
        ) = PolandGetLoanHomeOptionsUseCase(
            loanNavigationProvider,
            dispatcher = dispatcher
        )
    }
}
