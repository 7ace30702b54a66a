/*
 * Sets SelraRioListFragment's injectable dependencies one property at a time through static
 * functions, each of which assigns its argument to a single property of the given fragment. None
 * of them reads or checks the fragment's state, and none depends on another, so their order among
 * themselves does not matter. Calling one twice replaces the value set earlier.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.zennotor.util.di.Injector
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class SelraRioListFragmentInjector(
):Injector<SelraRioListFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: SelraRioListFragment, errorHandler: PackageErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: SelraRioListFragment, externalNavigator: NavigationCommands) {
            // The parameter name differs from the target: the NavigationCommands value is stored
            // in the fragment's navigator property.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: SelraRioListFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectProgressBarProvider(instance: SelraRioListFragment, stepBarManager: CustomProgressBarHolder) {
            // The CustomProgressBarHolder argument, named stepBarManager here, ends up in the
            // fragment's progressBarProvider property.
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStrings(instance: SelraRioListFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings argument is stored under the fragment's strings property.
            instance.strings = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: SelraRioListFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: SelraRioListFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
