/*
 * Assigns ten dependencies to a LoanTransactionDetailComposeFragment, one static method per
 * property, by writing each property directly. Every method is a single assignment with no checks,
 * so the fragment must expose each target as a mutable property that this package can see. Calling
 * a method again replaces the earlier value. The methods share no state and need no order among
 * themselves.
 */
package com.calnono.one.loans.ui.feature.transactiondetail.compose

import app.loan.tracking.LoanTransactionTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.InstanceInjector as MembersInjector
import filter2.TransactionFilter
import loans.navigation.LoansNavigator
import share.ShareableManager

internal class LoanTransactionDetailComposeFragmentMembersInjector : MembersInjector<LoanTransactionDetailComposeFragment> {
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: LoanTransactionDetailComposeFragment, errorHandler: GlobalErrorHandler) {
            // The parameter type is non-null, so a null from Kotlin is rejected at compile time
            // and this line only ever stores a real instance.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: LoanTransactionDetailComposeFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: LoanTransactionDetailComposeFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectLoansConfig(instance: LoanTransactionDetailComposeFragment, loansConfig: TransactionFilter) {
            // The property named loansConfig is typed TransactionFilter, so wiring has to go by
            // that type and not by the name.
            instance.loansConfig = loansConfig
        }

        @JvmStatic
        fun injectLoansNavigator(instance: LoanTransactionDetailComposeFragment, loansNavigator: LoansNavigator) {
            instance.loansNavigator = loansNavigator
        }

        @JvmStatic
        fun injectLoansTransactionDetailTracker(
            instance: LoanTransactionDetailComposeFragment,
            loansTransactionDetailTracker: LoanTransactionTracker
        ) {
            instance.loansTransactionDetailTracker = loansTransactionDetailTracker
        }

        @JvmStatic
        fun injectShareableManager(instance: LoanTransactionDetailComposeFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectStringLoader(instance: LoanTransactionDetailComposeFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: LoanTransactionDetailComposeFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LoanTransactionDetailComposeFragment, viewModelFactory: ViewModelFactory) {
            // Only stores the factory; nothing in this class builds a view model from it.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
