/*
 * Hands each dependency of LoanDetailAmortizationPlanFragment to the fragment through its setters,
 * with one static method per dependency. Each method takes the fragment instance and one provided
 * object and makes a single setter call. The methods keep no state of their own; the fragment
 * holds the values afterwards.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.loandetail

import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatSettings
import injection.InstanceInjector as Injector
import loan.detail.decorator.NewLoanDetailDecorator
import share.ShareableManager

/**
 * Implements the injector contract for the fragment type but adds no instance members, so all the
 * work sits in the companion's static helpers.
 */
class LoanDetailAmortizationPlanFragmentMembersInjector :
    Injector<LoanDetailAmortizationPlanFragment> {

    companion object {
        @JvmStatic
        fun injectExternalNavigator(instance: LoanDetailAmortizationPlanFragment, externalNavigator: NavigationCommands) {
            // The argument named externalNavigator is stored through setNavigationManager; several
            // helpers below pass a parameter to a setter with a different name, so match them by
            // the setter called.
            instance.setNavigationManager(externalNavigator)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: LoanDetailAmortizationPlanFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectNewLoanDetailDecorator(instance: LoanDetailAmortizationPlanFragment, newLoanDetailDecorator: NewLoanDetailDecorator) {
            // The decorator is passed to setLoanFormatter.
            instance.setLoanFormatter(newLoanDetailDecorator)
        }

        @JvmStatic
        fun injectProductsDisplayOptionsConfig(instance: LoanDetailAmortizationPlanFragment, productsDisplayOptionsConfig: CurrencyFormatSettings) {
            // The currency format settings are stored with setConfig.
            instance.setConfig(productsDisplayOptionsConfig)
        }

        @JvmStatic
        fun injectShareableManager(instance: LoanDetailAmortizationPlanFragment, shareableManager: ShareableManager) {
            // The shareable manager is passed to setAliasNavigator.
            instance.setAliasNavigator(shareableManager)
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: LoanDetailAmortizationPlanFragment, sharedDataInterface: Store) {
            // The Store is set as the fragment's result store.
            instance.setResultStore(sharedDataInterface)
        }

        @JvmStatic
        fun injectStringLoader(instance: LoanDetailAmortizationPlanFragment, stringLoader: LocalizedStrings) {
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        fun injectTimeManager(instance: LoanDetailAmortizationPlanFragment, timeManager: TimeManager) {
            instance.setTimeManager(timeManager)
        }

        @JvmStatic
        fun injectToolbarManager(instance: LoanDetailAmortizationPlanFragment, toolbarManager: OneTopBarManager) {
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun injectTrackerManager(instance: LoanDetailAmortizationPlanFragment, trackerManager: AnalyticsTracker) {
            instance.setTrackingManager(trackerManager)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LoanDetailAmortizationPlanFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
