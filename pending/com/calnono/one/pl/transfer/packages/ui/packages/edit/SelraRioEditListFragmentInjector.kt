/*
 * Fills six properties of a SelraRioEditListFragment, with each static method copying its argument
 * into one field of the given instance and nothing more. Every method writes a different field, so
 * the calls need no order, and a repeated call overwrites the earlier value. Unlike the details
 * injector, nothing here supplies a store, toolbar or share manager.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.edit

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.InstanceInjector

class SelraRioEditListFragmentInjector : InstanceInjector<SelraRioEditListFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(instance: SelraRioEditListFragment,
                               errorHandler: PackageErrorHandler) {
            // The PackageErrorHandler is held as callbacks here, while the details fragment holds
            // it as messageDisplayer.
            instance.callbacks = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectExternalNavigator(instance: SelraRioEditListFragment,
                                    externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
          instance: SelraRioEditListFragment,
          loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: SelraRioEditListFragment,
                               stringLoader: LocalizedStrings) {
            instance.stringResource = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactoryDeps(instance: SelraRioEditListFragment,
                                       selraRioEditListViewModelFactory:
                                       SelraRioEditListViewModelFactoryImpl) {
            // The edit list factory implementation is stored in presenter, whose name does not
            // match its type. The generic ViewModelFactory goes to viewModelFactory in the next
            // method.
            instance.presenter = selraRioEditListViewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(instance: SelraRioEditListFragment,
                                   viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
