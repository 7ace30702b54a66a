/*
 * Hands each dependency to a LoanDetailsFragment through its own static method, one per
 * collaborator, so a caller can fill the fragment after it has been built. Each method takes the
 * target instance plus one value and writes that value straight onto the instance. The assignments
 * do no checks, and a second call for the same dependency simply overwrites the first. The methods
 * share no state; each touches its own property, except the view model factory, which goes through
 * a setter. The class declares itself a b_2 of LoanDetailsFragment.
 */
package com.calnono.one.loans.ui.feature.details

import injection.InstanceInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import currency.format.CurrencyFormatOptions
import loan.detail.decorator.LoanCarouselDecorator
import share.ShareableManager
import app.loan.detail.LoanDetailScreenTracker
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import filter2.TransactionFilter

class LoanDetailsFragment_MembersInjector : b_2<LoanDetailsFragment> {
    companion object {
        @JvmStatic
        fun injectToolbarManager(instance: LoanDetailsFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: LoanDetailsFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LoanDetailsFragment, viewModelFactory: ViewModelFactory) = instance.setViewModelFactory(viewModelFactory)

        /**
         * The argument's type, not the property name, sets what gets passed: coreConfig receives
         * CurrencyFormatOptions, and loansConfig below receives TransactionFilter.
         */
        @JvmStatic
        fun injectCoreConfig(instance: LoanDetailsFragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: LoanDetailsFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectLoansConfig(instance: LoanDetailsFragment, loansConfig: TransactionFilter) {
            instance.loansConfig = loansConfig
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: LoanDetailsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: LoanDetailsFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectStringLoader(instance: LoanDetailsFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectLoanDetailsTracker(instance: LoanDetailsFragment, loanDetailsTracker: LoanDetailScreenTracker) {
            instance.loanDetailsTracker = loanDetailsTracker
        }

        @JvmStatic
        fun injectShareableManager(instance: LoanDetailsFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectTimeManager(instance: LoanDetailsFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        /**
         * Stores the LoanCarouselDecorator in the property cymeTo, under that exact name.
         */
        @JvmStatic
        fun injectCymeTo(instance: LoanDetailsFragment, cymeTo: LoanCarouselDecorator) {
            instance.cymeTo = cymeTo
        }
    }
}
