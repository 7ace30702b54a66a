/*
 * Attaches fifteen dependencies to a FundsOrdersTransactionsComposeFragment through companion
 * extension functions that each forward one argument to one setter. With @JvmStatic, each compiles
 * to a static method whose first parameter is the fragment. Apart from the tracker type, the
 * parameters match those of the non-Compose injector. Several of the same values go to differently
 * named setters here, so a change to one injector cannot be copied to the other line by line.
 */
package com.calnono.one.funds.ui.feature.orderstransaction.compose

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.product.DiscreetModeController
import analytics2.AnalyticsTracker
import fund.presentation.FundPresenter
import fund.presentation.LabelProvider
import fund.presentation.ShareNavigationOptions
import funds.navigation.FundsNavigator
import injection.config.ProductFlags
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.viewmodel2.ViewModelFactory

// Sets the injected dependencies on a FundsOrdersTransactionsComposeFragment
class FundsOrdersTransactionsComposeFragmentInjector : b_2<FundsOrdersTransactionsComposeFragment> {

    /**
     * Holds no fields; each function affects only the fragment passed as its receiver.
     */
    companion object {

        /**
         * This injector takes an AnalyticsTracker and passes it to setTracker, whereas the
         * non-Compose injector takes a LanlaVioTracker.
         */
        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectTrackerManager(trackerManager: AnalyticsTracker) {
            setTracker(trackerManager)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectToolbarManager(toolbarManager: OneTopBarManager) {
            setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectErrorHandler(errorHandler: ErrorHandler) {
            setErrorHandler(errorHandler)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectShareableManager(shareableManager: ShareableManager) {
            // The ShareableManager is stored through setEventDispatcher here, where the
            // non-Compose fragment uses setIntentLauncher.
            setEventDispatcher(shareableManager)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectFundDecorator(fundDecorator: FundPresenter) {
            // The FundPresenter goes to setFormatter, the same setter name as in the non-Compose
            // injector.
            setFormatter(fundDecorator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectTimeManager(timeManager: TimeManager) {
            setTimeManager(timeManager)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectViewModelFactory(viewModelFactory: ViewModelFactory) {
            setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectFundsConfig(fundsConfig: ProductFlags) {
            // ProductFlags goes to setDataSource on this fragment instead of setStateProvider.
            setDataSource(fundsConfig)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectDetailsOptionDecorator(
            detailsOptionDecorator: ShareNavigationOptions
        ) {
            // ShareNavigationOptions is passed to setPreferences, where the other injector calls
            // setActionProvider.
            setPreferences(detailsOptionDecorator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectHeaderDecorator(
            fundsOrdersTransactionsHeaderDecorator: LabelProvider
        ) {
            // The LabelProvider is set with setSessionInfo, where the non-Compose version uses
            // setSectionProvider.
            setSessionInfo(fundsOrdersTransactionsHeaderDecorator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectInternalNavigator(internalNavigator: FundsNavigator) {
            // The FundsNavigator goes to setFilterDialog instead of setFilterSheet.
            setFilterDialog(internalNavigator)
        }

        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectGlobalNavigator(globalNavigator: GlobalNavigator) {
            // GlobalNavigator uses setNavigator here, but setNavigation on the non-Compose
            // fragment.
            setNavigator(globalNavigator)
        }

        /**
         * This function has an expression body, so it returns whatever setLoadingManager returns.
         */
        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectLoadingFragmentManager(loadingFragmentManager: LoadingFragmentManager) =
            setLoadingManager(loadingFragmentManager)

        /**
         * The DiscreetModeController is stored through setProductStorage, and this function
         * returns that setter's result.
         */
        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectProductHomeDiscreetModeFragmentDelegate(
            productHomeDiscreetModeFragmentDelegate: DiscreetModeController
        ) = setProductStorage(productHomeDiscreetModeFragmentDelegate)

        /**
         * The LocalizedStrings value goes to setResourceManager, whereas the non-Compose injector
         * calls setStringLoader.
         */
        @JvmStatic
        fun FundsOrdersTransactionsComposeFragment.injectStringLoader(stringLoader: LocalizedStrings) =
            setResourceManager(stringLoader)
    }
}
