/*
 * Fills a LoansHomeFragment with seventeen dependencies, one static method each, and each method
 * writes to a single member of the given fragment. Six values are assigned straight to properties
 * such as viewModelFactory, timeManager and errorHandler. The rest are passed to setter methods
 * whose names describe roles other than the parameter's type. No method reads the fragment or
 * another dependency, so call order does not change the resulting state.
 */
package com.calnono.one.loans.ui.feature.home

import analytics2.AnalyticsTracker
import app.loans.tracking.LoanTracker
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.product.DiscreetModeController
import currency.format.CurrencyFormatOptions
import filter2.TransactionFilter
import injection2.Marker2
import share.ShareableManager
import loan.detail.decorator.LoanCarouselDecorator
import loan.detail.decorator.LoanConfigProvider
import loan.detail.decorator.NavigationDecorator
import loans.navigation.LoansNavigator

/** Sets the injected dependencies on a [LoansHomeFragment]. */
class LoansHomeFragmentMembersInjector : Marker2<LoansHomeFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: LoansHomeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: LoansHomeFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectHomeOptionDecorator(
            instance: LoansHomeFragment,
            homeOptionDecorator: NavigationDecorator
        ) {
            instance.setOptionsMapper(homeOptionDecorator)
        }

        @JvmStatic
        fun injectLoansNavigator(
            instance: LoansHomeFragment,
            loansNavigator: LoansNavigator
        ) {
            // LoansNavigator is handed to setBottomSheetManager, and ShareableManager below goes
            // to setNavigationHost. The setter names, not the parameter names, show which slot
            // each value fills.
            instance.setBottomSheetManager(loansNavigator)
        }

        @JvmStatic
        fun injectShareableManager(
            instance: LoansHomeFragment,
            shareableManager: ShareableManager
        ) {
            instance.setNavigationHost(shareableManager)
        }

        @JvmStatic
        fun injectCoreConfig(
            instance: LoansHomeFragment,
            coreConfig: CurrencyFormatOptions
        ) {
            // CurrencyFormatOptions reaches the fragment through setPermissionChecker.
            instance.setPermissionChecker(coreConfig)
        }

        @JvmStatic
        fun injectTimeManager(
            instance: LoansHomeFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectLoansConfig(
            instance: LoansHomeFragment,
            loansConfig: TransactionFilter
        ) {
            // TransactionFilter goes to setLoanPreferences here, while the filter fragment's
            // injector sends the same type to setFeatureToggles.
            instance.setLoanPreferences(loansConfig)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: LoansHomeFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.setResources(stringLoader)
        }

        @JvmStatic
        fun injectLoansHomeTracker(
            instance: LoansHomeFragment,
            loansHomeTracker: LoanTracker
        ) {
            // The two trackers arrive separately: LoanTracker through setAnalyticsTracker here,
            // and AnalyticsTracker through setEventTracker in injectTrackerManager.
            instance.setAnalyticsTracker(loansHomeTracker)
        }

        @JvmStatic
        fun injectProductHomeDiscreetModeFragmentDelegate(
            instance: LoansHomeFragment,
            productHomeDiscreetModeFragmentDelegate: DiscreetModeController
        ) {
            // DiscreetModeController is given to setDiscreetModeDelegate.
            instance.setDiscreetModeDelegate(productHomeDiscreetModeFragmentDelegate)
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: LoansHomeFragment,
            sharedDataInterface: Store
        ) {
            // The Store is handed to setContextHelper.
            instance.setContextHelper(sharedDataInterface)
        }

        @JvmStatic
        fun injectCymeTo(
            instance: LoansHomeFragment,
            cymeTo: LoanCarouselDecorator
        ) {
            // The LoanCarouselDecorator is assigned directly to the productDelegate property,
            // unlike the other decorators, which go through setters.
            instance.productDelegate = cymeTo
        }

        @JvmStatic
        fun injectTransactionsHeaderDecorator(
            instance: LoansHomeFragment,
            transactionsHeaderDecorator: LoanConfigProvider
        ) {
            // LoanConfigProvider is passed to setHomeMapper.
            instance.setHomeMapper(transactionsHeaderDecorator)
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: LoansHomeFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: LoansHomeFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.setEventTracker(trackerManager)
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: LoansHomeFragment,
            errorHandler: ErrorHandler
        ) {
            // ErrorHandler here is GlobalErrorHandler under an import alias, and it is assigned
            // straight to the errorHandler property.
            instance.errorHandler = errorHandler
        }
    }
}
