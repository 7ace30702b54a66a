/*
 * Hands a BasketTransactionsEditListFragment its collaborators through the fragment's setter
 * methods rather than by assigning properties directly. Each static method forwards its argument
 * unchanged to one setter and keeps nothing itself. The six calls may therefore run in any order,
 * and calling one twice leaves the later value in place.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.edit

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import dagger.MembersInjector
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BasketTransactionsEditListMembersInjector : MembersInjector<BasketTransactionsEditListFragment> {

    companion object {
        /**
         * The error handler is passed to setActionHandler, so that setter, not one named after
         * errors, receives it.
         */
        @JvmStatic
        fun injectErrorHandler(instance: BasketTransactionsEditListFragment, errorHandler: PackageErrorHandler) {
            instance.setActionHandler(errorHandler)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: BasketTransactionsEditListFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingManager(loadingFragmentManager)
        }

        /**
         * The progress bar holder is passed to setProgressBar.
         */
        @JvmStatic
        fun injectStepBarManager(instance: BasketTransactionsEditListFragment, stepBarManager: CustomProgressBarHolder) {
            instance.setProgressBar(stepBarManager)
        }

        /**
         * Localized strings go to setStrings.
         */
        @JvmStatic
        fun injectStringLoader(instance: BasketTransactionsEditListFragment, stringLoader: LocalizedStrings) {
            instance.setStrings(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(instance: BasketTransactionsEditListFragment, toolbarManager: GenericToolbarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BasketTransactionsEditListFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
