/*
 * Writes six collaborators into a BasketTransactionsListFragment, one static helper per field.
 * Every parameter is nullable, so a null argument is stored in the field as is. No helper reads a
 * field another sets, so call order does not matter, and each helper overwrites whatever its field
 * held before.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import stepbar.StepBarManager
import app.viewmodel2.ViewModelFactory

class BasketTransactionsListFragmentMembersInjector : MembersInjector<BasketTransactionsListFragment> {

    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: BasketTransactionsListFragment,
            stringLoader: LocalizedStrings?
        ) {
            // The field name differs from the parameter: LocalizedStrings goes into
            // stringProvider.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BasketTransactionsListFragment,
            viewModelFactory: ViewModelFactory?
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: BasketTransactionsListFragment,
            toolbarManager: GenericToolbarManager?
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: BasketTransactionsListFragment,
            errorHandler: PackageErrorHandler?
        ) {
            // The error handler is stored under eventHandler, not a field named after errors.
            instance.eventHandler = errorHandler
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: BasketTransactionsListFragment,
            stepBarManager: StepBarManager?
        ) {
            // The step bar manager lands in progressBarProvider.
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BasketTransactionsListFragment,
            loadingFragmentManager: LoadingFragmentManager?
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }
    }
}
