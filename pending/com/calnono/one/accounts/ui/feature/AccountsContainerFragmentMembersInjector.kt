/*
 * Hands each dependency to an AccountsContainerFragment through one static method per dependency,
 * each writing its argument into a fragment property or, for the store, passing it to a fragment
 * method. The methods share no state, so they can run in any order once the fragment exists, and a
 * later call for the same dependency replaces the earlier value.
 */
package com.calnono.one.accounts.ui.feature

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.accounts.decorator.AccountDecorator
import injection.InjectionMarker
import accounts.navigation2.AccountsNavigator
import app.store.Store
import app.resources5.LocalizedStrings
import app.accounts.AccountTransactionNavigator
import app.viewmodel2.ViewModelFactory

class AccountsContainerFragmentMembersInjector : InjectionMarker<AccountsContainerFragment> {

    companion object {
        /**
         * Each method takes the target fragment first and touches nothing but it.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountTransactionDetailDispatcher(instance: AccountsContainerFragment, accountTransactionDetailDispatcher: AccountTransactionNavigator) {
            instance.flowNavigator = accountTransactionDetailDispatcher
        }

        @JvmStatic
        @MethodMarker
        fun injectAccountsDecorator(instance: AccountsContainerFragment, accountsDecorator: AccountDecorator) {
            // The decorator is stored in the fragment's scaConfig property.
            instance.scaConfig = accountsDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectAccountsNavigator(instance: AccountsContainerFragment, accountsNavigator: AccountsNavigator) {
            instance.navigator = accountsNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: AccountsContainerFragment, sharedDataInterface: Store) {
            // This is the only method that calls into the fragment instead of assigning a
            // property, so what the store is used for is decided inside setNavigationHost.
            instance.setNavigationHost(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: AccountsContainerFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: AccountsContainerFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: AccountsContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

    }

}
