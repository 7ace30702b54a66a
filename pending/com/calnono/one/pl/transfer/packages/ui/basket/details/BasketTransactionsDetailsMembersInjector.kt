/*
 * Sets the collaborators of a BasketTransactionsDetailsFragment one at a time through static
 * companion methods, each writing a single property on the instance passed in. The methods keep no
 * state and check no arguments, so any value passed replaces what the property held before, even
 * if it was already set. They can run in any order, but the fragment holds a full set only after
 * all seven have been called.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.details

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import dagger.MembersInjector
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BasketTransactionsDetailsMembersInjector : MembersInjector<BasketTransactionsDetailsFragment> {
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: BasketTransactionsDetailsFragment, errorHandler: PackageErrorHandler) {
            instance.errorHandler = errorHandler
        }

        /**
         * The navigator is written to the fragment's navigator property, not to a property named
         * after the parameter.
         */
        @JvmStatic
        fun injectExternalNavigator(instance: BasketTransactionsDetailsFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: BasketTransactionsDetailsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        /**
         * The progress bar holder ends up in stepBarBinding.
         */
        @JvmStatic
        fun injectStepBarManager(instance: BasketTransactionsDetailsFragment, stepBarManager: CustomProgressBarHolder) {
            instance.stepBarBinding = stepBarManager
        }

        /**
         * Localized strings are stored in resourceManager.
         */
        @JvmStatic
        fun injectStringLoader(instance: BasketTransactionsDetailsFragment, stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: BasketTransactionsDetailsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BasketTransactionsDetailsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
