/*
 * Creates AccountShortcutsProvider instances from ten injected Provider handles, in the style of a
 * Dagger Factory. get() resolves every provider once per call, in constructor-parameter order, and
 * passes the results to newAccountShortcutsProvider. The factory caches nothing, so each get()
 * builds a new provider object.
 */
package app.accounts.shortcuts

import account.home.AccountHomeSource
import account.home.AccountTransactionSource
import app.config.SettingsStore
import app.navigation15.AccountNavigationOptions
import app.navigation15.NavigationToggle
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.shortcuts.ShortcutKeys
import app.shortcuts.ShortcutNavigationsAlt
import dagger.internal.Factory
import javax.inject.Provider
import signature.flow.SignatureFlowFactory

/**
 * Holds one Provider per constructor dependency, under the same names as the provider's
 * constructor parameters. Their order must match the AccountShortcutsProvider constructor, because
 * the values are passed positionally.
 */
class AccountShortcutsProviderFactory(private val accountsRepository:Provider<AccountHomeSource>, private val accountsTransactionsRepository:Provider<AccountTransactionSource>, private val polandAccountsTransactionsRepository:Provider<NavigationToggle>, private val navigationInterpreter:Provider<NavigationInterpreter>, private val accountsOptionsMatrixRepository:Provider<AccountNavigationOptions>, private val fallbackOptionsProvider:Provider<ShortcutNavigationsAlt>, private val talneRaRepository:Provider<SignatureFlowFactory>, private val accountHyperServiceOptionsProvider:Provider<ShortcutKeys>, private val navigationFinder:Provider<NavigationResolver>, private val staticAppConfig:Provider<SettingsStore>) : Factory<AccountShortcutsProvider> {
    override fun get() : AccountShortcutsProvider  {
        // Each get() on a dependency provider happens at this point, so dependencies are resolved
        // lazily when an instance is requested, not when the factory is built.
        val created: AccountShortcutsProvider = newAccountShortcutsProvider(this.accountsRepository.get(), this.accountsTransactionsRepository.get(), this.polandAccountsTransactionsRepository.get(), this.navigationInterpreter.get(), this.accountsOptionsMatrixRepository.get(), this.fallbackOptionsProvider.get(), this.talneRaRepository.get(), this.accountHyperServiceOptionsProvider.get(), this.navigationFinder.get(), this.staticAppConfig.get())
        return created
    }

    companion object {
        /**
         * Static entry point that only wraps the given providers in a new factory. No provider is
         * resolved here.
         */
        @JvmStatic fun create(accountsRepository:Provider<AccountHomeSource>, accountsTransactionsRepository:Provider<AccountTransactionSource>, polandAccountsTransactionsRepository:Provider<NavigationToggle>, navigationInterpreter:Provider<NavigationInterpreter>, accountsOptionsMatrixRepository:Provider<AccountNavigationOptions>, fallbackOptionsProvider:Provider<ShortcutNavigationsAlt>, talneRaRepository:Provider<SignatureFlowFactory>, accountHyperServiceOptionsProvider:Provider<ShortcutKeys>, navigationFinder:Provider<NavigationResolver>, staticAppConfig:Provider<SettingsStore>) : AccountShortcutsProviderFactory  {
            return AccountShortcutsProviderFactory(accountsRepository, accountsTransactionsRepository, polandAccountsTransactionsRepository, navigationInterpreter, accountsOptionsMatrixRepository, fallbackOptionsProvider, talneRaRepository, accountHyperServiceOptionsProvider, navigationFinder, staticAppConfig)
        }

        /**
         * Builds the provider directly from already-resolved dependencies. The arguments are
         * forwarded positionally, so a reordered constructor must be mirrored here.
         */
        @JvmStatic fun newAccountShortcutsProvider(accountsRepository:AccountHomeSource, accountsTransactionsRepository:AccountTransactionSource, polandAccountsTransactionsRepository:NavigationToggle, navigationInterpreter:NavigationInterpreter, accountsOptionsMatrixRepository:AccountNavigationOptions, fallbackOptionsProvider:ShortcutNavigationsAlt, talneRaRepository:SignatureFlowFactory, accountHyperServiceOptionsProvider:ShortcutKeys, navigationFinder:NavigationResolver, staticAppConfig:SettingsStore) : AccountShortcutsProvider  {
            return AccountShortcutsProvider(accountsRepository, accountsTransactionsRepository, polandAccountsTransactionsRepository, navigationInterpreter, accountsOptionsMatrixRepository, fallbackOptionsProvider, talneRaRepository, accountHyperServiceOptionsProvider, navigationFinder, staticAppConfig)
        }
    }
}
