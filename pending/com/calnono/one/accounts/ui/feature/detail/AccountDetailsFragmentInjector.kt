/*
 * Fills an AccountDetailsFragment with its dependencies through static methods, one per
 * dependency, each writing its argument into the fragment via a property assignment or a setter
 * call. The methods share no state with each other, and @JvmStatic exposes them as static methods
 * on the class for Java callers as well as Kotlin.
 */
package com.calnono.one.accounts.ui.feature.detail

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.accounts.decorator.AccountDecorator
import currency.format.CurrencyFormatSettings
import app.resources5.LocalizedStrings
import share.ShareableManager
import com.dorrebex.android.actions.SharedDataInterface
import accountdetail.AccountDetailTracking
import app.viewmodel2.ViewModelFactory

/**
 * Typed as Dagger's MembersInjector for AccountDetailsFragment; its injection helpers sit in the
 * companion object.
 */
class AccountDetailsFragmentInjector : dagger.MembersInjector<AccountDetailsFragment> {
    companion object {
        /**
         * Every method here takes the fragment to fill first and one dependency second, returns
         * Unit, and performs a single assignment or setter call on the fragment.
         */
        @JvmStatic
        fun injectAccountDecorator(
            instance: AccountDetailsFragment,
            accountDecorator: AccountDecorator
        ) {
            instance.setDelegate(accountDecorator)
        }

        @JvmStatic
        fun injectAccountDetailsTracker(
            instance: AccountDetailsFragment,
            accountDetailsTracker: AccountDetailTracking
        ) {
            instance.setScreenTracker(accountDetailsTracker)
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: AccountDetailsFragment,
            externalNavigator: GlobalNavigator
        ) {
            // Plain property assignment, so a later call replaces the navigator stored by an
            // earlier one.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: AccountDetailsFragment,
            globalErrorHandler: ErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: AccountDetailsFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectProductsDisplayOptionsConfig(
            instance: AccountDetailsFragment,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ) {
            // The currency format settings reach the fragment through setMoneyConfig, so the
            // member that setter writes is the one that receives them.
            instance.setMoneyConfig(productsDisplayOptionsConfig)
        }

        @JvmStatic
        fun injectShareManager(instance: AccountDetailsFragment, shareManager: ShareableManager) {
            // The ShareableManager is handed to setDateFormat; to see where the share manager ends
            // up in the fragment, look at that setter.
            instance.setDateFormat(shareManager)
        }

        @JvmStatic
        fun injectSharedData(
            instance: AccountDetailsFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            // The SharedDataInterface goes to setAnalyticsHelper, so the member written by that
            // setter receives it.
            instance.setAnalyticsHelper(sharedDataInterface)
        }

        @JvmStatic
        fun injectStringLoader(instance: AccountDetailsFragment, stringLoader: LocalizedStrings) {
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        fun injectTimeManager(instance: AccountDetailsFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: AccountDetailsFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: AccountDetailsFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker is stored in the fragment's formatter property.
            instance.formatter = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: AccountDetailsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
