/*
 * Sets six collaborators on a PackageTransactionsMoveFragment: the error handler, loading manager,
 * progress bar holder, strings, toolbar manager and view model factory. Unlike the filter
 * injectors, each static method calls a setter on the fragment instead of assigning a property, so
 * any logic in those setters runs during injection. The class holds no state, and nothing here
 * fixes the order in which the methods are called.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.move

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.protection.Marker
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PackageTransactionsMoveFragmentInjector : Marker<PackageTransactionsMoveFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(
            instance: PackageTransactionsMoveFragment,
            errorHandler: PackageErrorHandler
        ) {
            // The error handler is passed to setNavigator, not to a setter named for errors.
            instance.setNavigator(errorHandler)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: PackageTransactionsMoveFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.setLoadingManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: PackageTransactionsMoveFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The step bar manager arrives as a CustomProgressBarHolder and is stored through
            // setProgressBarHolder.
            instance.setProgressBarHolder(stepBarManager)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PackageTransactionsMoveFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.setResourceManager(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: PackageTransactionsMoveFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PackageTransactionsMoveFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
