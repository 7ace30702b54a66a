/*
 * Attaches fifteen dependencies to a FundsOrdersTransactionsFragment through companion extension
 * functions. Each function passes its one argument to one setter on the fragment and does nothing
 * else. Because of @JvmStatic, each one compiles to a static method on the injector class whose
 * first parameter is the fragment, so Java code calls it as injectX(fragment, dependency). The
 * functions keep no state of their own, and the shown code gives them no required order.
 */
package com.calnono.one.funds.ui.feature.orderstransaction

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.product.DiscreetModeController
import fraud.tracking.LanlaVioTracker
import fund.presentation.FundPresenter
import fund.presentation.LabelProvider
import fund.presentation.ShareNavigationOptions
import funds.navigation.FundsNavigator
import injection.config.ProductFlags
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.viewmodel2.ViewModelFactory

// Sets the injected dependencies on a FundsOrdersTransactionsFragment
class FundsOrdersTransactionsFragmentInjector : b_2<FundsOrdersTransactionsFragment> {

    /**
     * Holds no fields, so calling the same function twice only calls the fragment's setter twice
     * with whatever value is passed.
     */
    companion object {

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectFundsTracker(fundsTracker: LanlaVioTracker) {
            // The tracker parameter is named fundsTracker, but its value goes to
            // setTrackerManager, so follow the setter name when looking for where it is stored.
            setTrackerManager(fundsTracker)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectToolbarManager(toolbarManager: OneTopBarManager) {
            setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectErrorHandler(errorHandler: ErrorHandler) {
            setErrorHandler(errorHandler)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectShareableManager(shareableManager: ShareableManager) {
            // The ShareableManager goes to setIntentLauncher, not to a setter named after the
            // manager.
            setIntentLauncher(shareableManager)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectFundDecorator(fundDecorator: FundPresenter) {
            // A FundPresenter passed as fundDecorator is stored through setFormatter.
            setFormatter(fundDecorator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectTimeManager(timeManager: TimeManager) {
            setTimeManager(timeManager)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectViewModelFactory(viewModelFactory: ViewModelFactory) {
            setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectFundsConfig(fundsConfig: ProductFlags) {
            // The ProductFlags value is handed to setStateProvider.
            setStateProvider(fundsConfig)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectHeaderDecorator(
            fundsOrdersTransactionsHeaderDecorator: LabelProvider
        ) {
            // The LabelProvider named as a header decorator reaches the fragment through
            // setSectionProvider.
            setSectionProvider(fundsOrdersTransactionsHeaderDecorator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectDetailsOptionDecorator(
            detailsOptionDecorator: ShareNavigationOptions
        ) {
            // ShareNavigationOptions is passed to setActionProvider.
            setActionProvider(detailsOptionDecorator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectInternalNavigator(internalNavigator: FundsNavigator) {
            // The FundsNavigator called internalNavigator is set with setFilterSheet.
            setFilterSheet(internalNavigator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectGlobalNavigator(globalNavigator: GlobalNavigator) {
            setNavigation(globalNavigator)
        }

        /**
         * This function has an expression body, unlike the block-bodied ones above, so its return
         * type is whatever setLoadingManager returns, not a fixed Unit.
         */
        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectLoadingFragmentManager(loadingFragmentManager: LoadingFragmentManager) =
            setLoadingManager(loadingFragmentManager)

        /**
         * The DiscreetModeController goes to setProductDelegate, and this function also returns
         * that setter's result.
         */
        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectProductHomeDiscreetModeFragmentDelegate(
            productHomeDiscreetModeFragmentDelegate: DiscreetModeController
        ) = setProductDelegate(productHomeDiscreetModeFragmentDelegate)

        @JvmStatic
        fun FundsOrdersTransactionsFragment.injectStringLoader(stringLoader: LocalizedStrings) =
            setStringLoader(stringLoader)
    }
}
