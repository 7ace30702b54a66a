/*
 * Assigns each dependency of LoanTransactionDetailFragment to the matching property of a given
 * fragment instance, using one static method per property. The methods keep no state and do not
 * depend on one another, so they can run in any order. Each call simply overwrites the current
 * value of its property on the instance passed in.
 */
package com.calnono.one.loans.ui.feature.transactiondetail

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import config.LoansConfig
import loan.detail.decorator.LoanCarouselDecorator
import decorator.TransactionDetailOptionDecorator
import injection.InstanceInjector as MembersInjector
import loans.navigation.LoansNavigator
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.loan.tracking.LoanTransactionTracker
import app.viewmodel2.ViewModelFactory

// Sets the injected members of LoanTransactionDetailFragment
class LoanTransactionDetailInjector : MembersInjector<LoanTransactionDetailFragment> {

    companion object {

        /**
         * Each method writes directly into a fragment property, so those properties must stay
         * assignable from this class. Renaming a fragment property means renaming its assignment
         * here too.
         */
        @JvmStatic
        fun injectErrorHandler(instance: LoanTransactionDetailFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: LoanTransactionDetailFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: LoanTransactionDetailFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        /**
         * cymeTo receives a LoanCarouselDecorator, and the method name matches the property name,
         * so keep both in step when renaming.
         */
        @JvmStatic
        fun injectCymeTo(instance: LoanTransactionDetailFragment, cymeTo: LoanCarouselDecorator) {
            instance.cymeTo = cymeTo
        }

        @JvmStatic
        fun injectLoansConfig(instance: LoanTransactionDetailFragment, loansConfig: LoansConfig) {
            instance.loansConfig = loansConfig
        }

        @JvmStatic
        fun injectLoansNavigator(instance: LoanTransactionDetailFragment, loansNavigator: LoansNavigator) {
            instance.loansNavigator = loansNavigator
        }

        /**
         * The parameter type is LoanTransactionTracker, while the method and property are named
         * loansTransactionDetailTracker. The method name follows the property, not the type.
         */
        @JvmStatic
        fun injectLoansTransactionDetailTracker(
            instance: LoanTransactionDetailFragment,
            loansTransactionDetailTracker: LoanTransactionTracker
        ) {
            instance.loansTransactionDetailTracker = loansTransactionDetailTracker
        }

        @JvmStatic
        fun injectShareableManager(instance: LoanTransactionDetailFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectStringLoader(instance: LoanTransactionDetailFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: LoanTransactionDetailFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: LoanTransactionDetailFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTransactionDetailOptionDecorator(
            instance: LoanTransactionDetailFragment,
            transactionDetailOptionDecorator: TransactionDetailOptionDecorator
        ) {
            instance.transactionDetailOptionDecorator = transactionDetailOptionDecorator
        }

        /**
         * A fragment property stays unassigned until its own method is called, and nothing in this
         * class makes sure every method has run.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: LoanTransactionDetailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
