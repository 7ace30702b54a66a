/*
 * Hands six dependencies to a PackageTransactionsListFragment, one static setter per property:
 * toolbar manager, error handler, progress bar holder, view model factory, localized strings and
 * loading-fragment manager. The setters do not depend on each other and can run in any order. Each
 * one replaces the current value of its property, so calling a setter twice keeps the last
 * argument.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import dagger.MembersInjector as b_2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import progressbar.holder.CustomProgressBarHolder

class PackageTransactionsListFragmentMembersInjector : b_2<PackageTransactionsListFragment> {
    companion object {
        @JvmStatic
        fun injectToolbarManager(fragment: PackageTransactionsListFragment, toolbarManager: GenericToolbarManager) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectErrorHandler(fragment: PackageTransactionsListFragment, errorHandler: PackageErrorHandler) {
            // The error handler is stored as navigator.
            fragment.navigator = errorHandler
        }

        /**
         * The CustomProgressBarHolder passed under the step-bar name is stored in
         * progressBarController.
         */
        @JvmStatic
        fun injectStepBarManager(fragment: PackageTransactionsListFragment, stepBarManager: CustomProgressBarHolder) {
            fragment.progressBarController = stepBarManager
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: PackageTransactionsListFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(fragment: PackageTransactionsListFragment, stringLoader: LocalizedStrings) {
            // The string loader is stored as localizedStrings.
            fragment.localizedStrings = stringLoader
        }

        @JvmStatic
        fun injectLoadingFragmentManager(fragment: PackageTransactionsListFragment, loadingFragmentManager: LoadingFragmentManager) {
            fragment.loadingFragmentManager = loadingFragmentManager
        }
    }
}
