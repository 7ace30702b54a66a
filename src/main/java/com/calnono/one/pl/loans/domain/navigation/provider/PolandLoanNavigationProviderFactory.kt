/*
 * Dagger-style factory for PolandLoanNavigationProviderImpl. It holds a Provider for each of the
 * five constructor dependencies, and each get() resolves them and passes them to newInstance.
 * create only wraps the given providers in a new factory. newInstance skips the providers and
 * builds the implementation straight from resolved instances.
 */
package com.calnono.one.pl.loans.domain.navigation.provider

import dagger.internal.Factory
import javax.inject.Provider
import loans2.LoansRepository
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.loan.repository.LoanNavigationProvider
import app.shortcuts.navigation.ShortcutNavigationList

class PolandLoanNavigationProviderFactory(
    private val loansOptionsMatrixRepository: Provider<LoanNavigationProvider>,
    private val loansRepository: Provider<LoansRepository>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val fallbackOptionsProvider: Provider<ShortcutNavigationList>,
    private val navigationFinder: Provider<NavigationResolver>,
) : Factory<PolandLoanNavigationProviderImpl> {
    /**
     * Each call asks every provider again and builds a new implementation. Whether the
     * dependencies are shared between calls depends on how each provider is scoped.
     */
    override fun get() = newInstance(
        loansOptionsMatrixRepository = loansOptionsMatrixRepository.get(),
        loansRepository = loansRepository.get(),
        navigationInterpreter = navigationInterpreter.get(),
        fallbackOptionsProvider = fallbackOptionsProvider.get(),
        navigationFinder = navigationFinder.get(),
    )

    companion object Creator {
        // @JvmStatic lets Java callers use create and newInstance as static methods on the factory
        // class.
        @JvmStatic
        fun create(
            loansOptionsMatrixRepository: Provider<LoanNavigationProvider>,
            loansRepository: Provider<LoansRepository>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            fallbackOptionsProvider: Provider<ShortcutNavigationList>,
            navigationFinder: Provider<NavigationResolver>,
        ) = PolandLoanNavigationProviderFactory(
            loansOptionsMatrixRepository,
            loansRepository,
            navigationInterpreter,
            fallbackOptionsProvider,
            navigationFinder,
        )

        @JvmStatic
        fun newInstance(
            loansOptionsMatrixRepository: LoanNavigationProvider,
            loansRepository: LoansRepository,
            navigationInterpreter: NavigationInterpreter,
            fallbackOptionsProvider: ShortcutNavigationList,
            navigationFinder: NavigationResolver,
        ) = PolandLoanNavigationProviderImpl(
            loansOptionsMatrixRepository,
            loansRepository,
            navigationInterpreter,
            fallbackOptionsProvider,
            navigationFinder,
        )
    }
}
