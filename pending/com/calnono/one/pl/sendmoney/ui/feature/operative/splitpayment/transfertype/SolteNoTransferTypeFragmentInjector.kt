/*
 * Writes dependencies into a SolteNoTransferTypeFragment one at a time, in the shape of a Dagger
 * members injector. Each static method takes the fragment and one dependency and stores it through
 * a property or a setter. The methods keep no state and do not read each other's results, so they
 * can run in any order. Calling one twice simply leaves the last value in place.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import progressbar.holder.CustomProgressBarHolder
import app.viewmodel2.ViewModelFactory

class SolteNoTransferTypeFragmentInjector : dagger.MembersInjector<SolteNoTransferTypeFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            baseFragment: SolteNoTransferTypeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            baseFragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectAnalyticsTracker(
            baseFragment: SolteNoTransferTypeFragment,
            analyticsTracker: DynatraceLogger
        ) {
            // Unlike the other methods, this one goes through setAnalyticsTracker rather than
            // assigning a property directly.
            baseFragment.setAnalyticsTracker(analyticsTracker)
        }

        @JvmStatic
        fun injectErrorHandler(
            baseFragment: SolteNoTransferTypeFragment,
            errorHandler: GlobalErrorHandler
        ) {
            baseFragment.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectNavigator(
            baseFragment: SolteNoTransferTypeFragment,
            navigator: NavigationCommands
        ) {
            baseFragment.navigator = navigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            baseFragment: SolteNoTransferTypeFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            baseFragment.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectProgressBarManager(
            baseFragment: SolteNoTransferTypeFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The value arrives as stepBarManager but is stored in the fragment's
            // progressBarManager.
            baseFragment.progressBarManager = stepBarManager
        }

        @JvmStatic
        fun injectResourceManager(
            baseFragment: SolteNoTransferTypeFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings instance is stored in resourceManager, not in a field named
            // after its type.
            baseFragment.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            baseFragment: SolteNoTransferTypeFragment,
            toolbarManager: GenericToolbarManager
        ) {
            baseFragment.toolbarManager = toolbarManager
        }
    }
}
