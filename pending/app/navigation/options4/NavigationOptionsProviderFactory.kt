/*
 * Supplies the Dagger factory that builds TransactionNavigationOptionsProvider from three injected
 * dependencies. The instance method get pulls one value from each Provider and hands them to
 * newInstance. The static create only wraps the three Providers in a new factory, and newInstance
 * only calls the constructor. Because each get call asks every Provider again, the scope of those
 * bindings decides whether the repositories and interpreter are shared between provider instances.
 */
package app.navigation.options4

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import app.navigation23.NavigationInterpreter
import dorremex.DorreMexRepository
import selectedtransaction.SelectedOperativeAccountTransactionRepository

/**
 * Holds Providers rather than values, so nothing is resolved until get runs.
 */
class NavigationOptionsProviderFactory(
    private val deepLinkInterpreterProvider: Provider<NavigationInterpreter>,
    private val dorreMexRepositoryProvider: Provider<DorreMexRepository>,
    private val selectedOperativeAccountTransactionRepositoryProvider: Provider<SelectedOperativeAccountTransactionRepository>
) : Factory<TransactionNavigationOptionsProvider> {

    /**
     * The arguments are resolved in the constructor's order: interpreter, then DorreMex
     * repository, then selected-transaction repository.
     */
    override fun get(): TransactionNavigationOptionsProvider =
        newInstance(
            deepLinkInterpreterProvider.get(),
            dorreMexRepositoryProvider.get(),
            selectedOperativeAccountTransactionRepositoryProvider.get()
        )

    companion object {
        // JvmStatic exposes create as a plain static method to Java callers.
        @JvmStatic
        @MethodMarker
        fun create(
            deepLinkInterpreterProvider: Provider<NavigationInterpreter>,
            dorreMexRepositoryProvider: Provider<DorreMexRepository>,
            selectedOperativeAccountTransactionRepositoryProvider: Provider<SelectedOperativeAccountTransactionRepository>
        ): NavigationOptionsProviderFactory =
            NavigationOptionsProviderFactory(
                deepLinkInterpreterProvider,
                dorreMexRepositoryProvider,
                selectedOperativeAccountTransactionRepositoryProvider
            )

        // Skips injection entirely, so callers can pass ready-made dependencies directly.
        @MethodMarker
        fun newInstance(
            deepLinkInterpreter: NavigationInterpreter,
            dorreMexRepository: DorreMexRepository,
            selectedOperativeAccountTransactionRepository: SelectedOperativeAccountTransactionRepository
        ): TransactionNavigationOptionsProvider =
            TransactionNavigationOptionsProvider(
                deepLinkInterpreter,
                dorreMexRepository,
                selectedOperativeAccountTransactionRepository
            )
    }
}
